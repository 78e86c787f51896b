/*
 * Holds one network's display fields: its name, signal level, encryption type, whether it is the
 * current connection, link speed, IP and MAC. Implementing Serializable lets the object be stored
 * as a Serializable extra in an Intent or Bundle. It has only getters and setters; nothing
 * validates or converts the values.
 */
package www.wodewifi.cn.ui.entity;

import java.io.Serializable;

/**
 * One network as the screens show it. type 1 is an open network; ip is the int that
 * WifiInfo.getIpAddress() gives.
 */
public class WiFi implements Serializable {

    private String wifiName;
    private int level;
    /**
     * connectWifiPws compares this with WifiUtils.TYPE_WPA and TYPE_WEP to choose the key
     * management.
     */
    private int type;
    private boolean connection;
    private int speed;
    /**
     * Still packed as an int; WifiUtils.intToIp turns it into dotted text.
     */
    private int ip;
    private String mac;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isConnection() {
        return connection;
    }

    public void setConnection(boolean connection) {
        this.connection = connection;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getIp() {
        return ip;
    }

    public void setIp(int ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
