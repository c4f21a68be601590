/*
 * Holds one color option for the search filters: an id, a display name, a flag for the name's text
 * color, two color strings and a checked state. It also has a view type that tells a list whether
 * to draw the entry as a header or a content row.
 */
package kr.co.tallador.app.search.model;

public class SearchColor {

    /**
     * The two view-type values; view_type starts as TYPE_CONTENT, so an entry is a header only
     * after setView_type(TYPE_HEADER).
     */
    public static final int TYPE_HEADER = 1001;
    public static final int TYPE_CONTENT = 1002;

    private String bc_no = "";
    private String bc_name = "";
    private String bc_name_color = "0"; //0이면 검은색 글씨, 1이면 하얀색 글씨
    private String bc_rgb1 = "#CCCCCC";
    private String bc_rgb2 = "#00000000";
    /**
     * Selection state; starts false and changes only through setChecked.
     */
    private boolean checked = false;

    private int view_type = TYPE_CONTENT;

    public String getBc_no() {
        return bc_no;
    }

    public void setBc_no(String bc_no) {
        this.bc_no = bc_no;
    }

    public String getBc_name() {
        return bc_name;
    }

    public void setBc_name(String bc_name) {
        this.bc_name = bc_name;
    }

    public String getBc_name_color() {
        return bc_name_color;
    }

    public void setBc_name_color(String bc_name_color) {
        this.bc_name_color = bc_name_color;
    }

    public String getBc_rgb1() {
        return bc_rgb1;
    }

    public void setBc_rgb1(String bc_rgb1) {
        this.bc_rgb1 = bc_rgb1;
    }

    public String getBc_rgb2() {
        return bc_rgb2;
    }

    public void setBc_rgb2(String bc_rgb2) {
        this.bc_rgb2 = bc_rgb2;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }
}
