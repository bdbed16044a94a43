/*
 * Plain holder for one list entry: an int that splash_app_adpter decodes as a drawable resource
 * id, the name shown in the row, and a link string. Values are stored without checks, and each
 * setter replaces its value in place.
 */
package evmedex.crazyfacemaker.photowrapfunnycartoon.module;

public class splash_app_module {
    private int splsh_app_img;
    private String splsh_app_name;
    /**
     * splash_app_adpter never reads this field; its rows use only the image and the name.
     */
    private String applink;


    public splash_app_module(int splsh_app_img,String splsh_app_name, String applink) {
        this.splsh_app_img=splsh_app_img;
        this.splsh_app_name=splsh_app_name;
        this.applink=applink;
    }

    public int getSplsh_app_img() {
        return splsh_app_img;
    }

    public void setSplsh_app_img(int splsh_app_img) {
        this.splsh_app_img = splsh_app_img;
    }

    public String getSplsh_app_name() {
        return splsh_app_name;
    }

    public void setSplsh_app_name(String splsh_app_name) { this.splsh_app_name = splsh_app_name; }

    public String getApplink() {
        return applink;
    }

    public void setApplink(String applink) {
        this.applink = applink;
    }
}
