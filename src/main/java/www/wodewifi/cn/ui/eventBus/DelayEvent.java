/*
 * Carries a latency in milliseconds, which CeSuFragment shows with an "ms" suffix.
 */
package www.wodewifi.cn.ui.eventBus;

public class DelayEvent {

    /**
     * The 1000 default is always overwritten, because the only constructor assigns time.
     */
    private long time = 1000;

    public DelayEvent(long time) {

        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
