package www.wodewifi.cn.ui.eventBus;

public class DelayEvent {

    /**
     * The only constructor always replaces this default. CeSuFragment shows the value as
     * milliseconds.
     */
    private long tiem = 1000;

    public DelayEvent(long tiem) {

        this.tiem = tiem;
    }

    public long getTiem() {
        return tiem;
    }
}
