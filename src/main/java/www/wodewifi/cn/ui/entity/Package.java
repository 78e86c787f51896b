package www.wodewifi.cn.ui.entity;

import java.io.File;

/**
 * An .apk file that the clean scan found.
 */
public class Package {

    private File file;
    private boolean check;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
