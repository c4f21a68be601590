/*
 * Keeps the user's current vehicle search filters in one shared object reached through
 * getInstance(), which creates it on first use. Every filter is a string or list field with plain
 * getters and setters, and all string fields start as empty strings, so an unset filter reads as
 * "" rather than null. init() swaps in a fresh empty object for the next getInstance() call, while
 * references obtained earlier still point at the old object and keep their values. The list
 * getters hand out the stored lists themselves, so edits through them change the shared filters
 * directly.
 */
package kr.co.tallador.app.search.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchMap implements Serializable {

    /**
     * Shared object behind getInstance(); null until the first call.
     */
    private static SearchMap instance;

    /**
     * Lazily creates the shared object on the first call and returns that same object on every
     * later call until init() replaces it.
     */
    public static SearchMap getInstance() {
        if (instance == null) {
            instance = new SearchMap();
        }
        return instance;
    }

    /**
     * Resets all filters by replacing the shared object with a new one whose fields hold their
     * defaults; it does not clear this object, so callers must call getInstance() again afterwards
     * to see the reset.
     */
    public void init() {
        instance = new SearchMap();
    }

    private String areaGroup = ""; //수입중고, 국산중고
    private String area = "";
    private String gugun = "";
    /**
     * Starts as an empty list rather than null, so callers can add to it without a null check
     * unless setComplex has stored null.
     */
    private ArrayList<String> complex = new ArrayList<>();
    private String cho = "";
    /**
     * The bm_, bo_, bs_ and bd_ fields come in number and name pairs that are stored
     * independently; setting one half never updates the other, so callers keep each pair matching
     * themselves.
     */
    private String bm_no = "";
    private String bm_name = "";
    private String bo_no = "";
    private String bo_name = "";
    /**
     * Start and end dates for the bo_ selection are kept as strings exactly as set, with no
     * parsing or range check here.
     */
    private String bo_s_date = "";
    private String bo_e_date = "";
    private String bs_no = "";
    private String bs_name = "";
    private String bd_no = "";
    private String bd_name = "";
    /**
     * Range bounds below are plain strings; nothing here parses them or checks that a start value
     * comes before its end value.
     */
    private String searchSY = ""; //연식 시작 (년)
    private String searchEY = ""; //연식 마지막 (년)
    private String searchSoldSY = ""; //판매일 시작 (년)
    private String searchSoldEY = ""; //판매일 마지막 (년)
    private String searchSR = ""; //판매일 시작 (월일)
    private String searchER = ""; //판매일 마지막 (월일)
    private String searchSPrice = ""; //차량가격 시작
    private String searchEPrice = ""; //차량가격 마지막
    private String searchSMileage = ""; //주행거리 시작
    private String searchEMileage = ""; //주행거리 마지막
    private String fuel = ""; //연료
    private String gearbox = ""; //변속기
    /**
     * Unlike the other filters, colors holds SearchColor objects, each carrying its own checked
     * state.
     */
    private ArrayList<SearchColor> colors = new ArrayList<>(); //색상
    private String c_carNum = ""; //주차번호
    private String c_regName = ""; //딜러지역
    private String c_dealerName = ""; //딜러명
    private String c_sangsaName = ""; //상사명
    private String c_dealerHp = ""; //딜러번호
    /**
     * The option and ext flags are strings, not booleans; the comments on the ext flags pair N and
     * Y with false and true, and no conversion happens in this class.
     */
    private String optFlag1 = ""; //선루프
    private String optFlag2 = ""; //전방레이더
    private String optFlag3 = ""; //차선이탈경보장치
    private String extFlag3 = ""; //사고이력N(false) / Y(true)
    private String extFlag4 = ""; //지난사고이력N(false) / Y(true)
    private String extFlag5 = ""; //내차 피해N(false) / Y(true)
    private String extFlag6 = ""; //다른차 가해N(false) / Y(true)

    public String getAreaGroup() {
        return areaGroup;
    }

    public void setAreaGroup(String areaGroup) {
        this.areaGroup = areaGroup;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getGugun() {
        return gugun;
    }

    public void setGugun(String gugun) {
        this.gugun = gugun;
    }

    /**
     * Returns the stored list itself, so adding or removing items changes the shared filter
     * without calling setComplex.
     */
    public ArrayList<String> getComplex() {
        return complex;
    }

    /**
     * Replaces the list reference; the caller's list becomes the stored one, so later edits to it
     * by the caller show up here too.
     */
    public void setComplex(ArrayList<String> complex) {
        this.complex = complex;
    }

    public String getCho() {
        return cho;
    }

    public void setCho(String cho) {
        this.cho = cho;
    }

    public String getBm_no() {
        return bm_no;
    }

    public void setBm_no(String bm_no) {
        this.bm_no = bm_no;
    }

    public String getBm_name() {
        return bm_name;
    }

    public void setBm_name(String bm_name) {
        this.bm_name = bm_name;
    }

    public String getBo_no() {
        return bo_no;
    }

    public void setBo_no(String bo_no) {
        this.bo_no = bo_no;
    }

    public String getBo_name() {
        return bo_name;
    }

    public void setBo_name(String bo_name) {
        this.bo_name = bo_name;
    }

    public String getBo_s_date() {
        return bo_s_date;
    }

    public void setBo_s_date(String bo_s_date) {
        this.bo_s_date = bo_s_date;
    }

    public String getBo_e_date() {
        return bo_e_date;
    }

    public void setBo_e_date(String bo_e_date) {
        this.bo_e_date = bo_e_date;
    }

    public String getBs_no() {
        return bs_no;
    }

    public void setBs_no(String bs_no) {
        this.bs_no = bs_no;
    }

    public String getBs_name() {
        return bs_name;
    }

    public void setBs_name(String bs_name) {
        this.bs_name = bs_name;
    }

    public String getBd_no() {
        return bd_no;
    }

    public void setBd_no(String bd_no) {
        this.bd_no = bd_no;
    }

    public String getBd_name() {
        return bd_name;
    }

    public void setBd_name(String bd_name) {
        this.bd_name = bd_name;
    }

    public String getSearchSY() {
        return searchSY;
    }

    public void setSearchSY(String searchSY) {
        this.searchSY = searchSY;
    }

    public String getSearchEY() {
        return searchEY;
    }

    public void setSearchEY(String searchEY) {
        this.searchEY = searchEY;
    }

    public String getSearchSoldSY() {
        return searchSoldSY;
    }

    public void setSearchSoldSY(String searchSoldSY) {
        this.searchSoldSY = searchSoldSY;
    }

    public String getSearchSoldEY() {
        return searchSoldEY;
    }

    public void setSearchSoldEY(String searchSoldEY) {
        this.searchSoldEY = searchSoldEY;
    }

    public String getSearchSR() {
        return searchSR;
    }

    public void setSearchSR(String searchSR) {
        this.searchSR = searchSR;
    }

    public String getSearchER() {
        return searchER;
    }

    public void setSearchER(String searchER) {
        this.searchER = searchER;
    }

    public String getSearchSPrice() {
        return searchSPrice;
    }

    public void setSearchSPrice(String searchSPrice) {
        this.searchSPrice = searchSPrice;
    }

    public String getSearchEPrice() {
        return searchEPrice;
    }

    public void setSearchEPrice(String searchEPrice) {
        this.searchEPrice = searchEPrice;
    }

    public String getSearchSMileage() {
        return searchSMileage;
    }

    public void setSearchSMileage(String searchSMileage) {
        this.searchSMileage = searchSMileage;
    }

    public String getSearchEMileage() {
        return searchEMileage;
    }

    public void setSearchEMileage(String searchEMileage) {
        this.searchEMileage = searchEMileage;
    }

    public String getFuel() {
        return fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public String getGearbox() {
        return gearbox;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    /**
     * Returns the live colors list; toggling an entry's checked state through it updates the
     * shared filter directly.
     */
    public ArrayList<SearchColor> getColors() {
        return colors;
    }

    /**
     * Stores the given list reference as is, replacing the whole color selection.
     */
    public void setColors(ArrayList<SearchColor> colors) {
        this.colors = colors;
    }

    public String getC_carNum() {
        return c_carNum;
    }

    public void setC_carNum(String c_carNum) {
        this.c_carNum = c_carNum;
    }

    public String getC_regName() {
        return c_regName;
    }

    public void setC_regName(String c_regName) {
        this.c_regName = c_regName;
    }

    public String getC_dealerName() {
        return c_dealerName;
    }

    public void setC_dealerName(String c_dealerName) {
        this.c_dealerName = c_dealerName;
    }

    public String getC_sangsaName() {
        return c_sangsaName;
    }

    public void setC_sangsaName(String c_sangsaName) {
        this.c_sangsaName = c_sangsaName;
    }

    public String getC_dealerHp() {
        return c_dealerHp;
    }

    public void setC_dealerHp(String c_dealerHp) {
        this.c_dealerHp = c_dealerHp;
    }

    public String getOptFlag1() {
        return optFlag1;
    }

    public void setOptFlag1(String optFlag1) {
        this.optFlag1 = optFlag1;
    }

    public String getOptFlag2() {
        return optFlag2;
    }

    public void setOptFlag2(String optFlag2) {
        this.optFlag2 = optFlag2;
    }

    public String getOptFlag3() {
        return optFlag3;
    }

    public void setOptFlag3(String optFlag3) {
        this.optFlag3 = optFlag3;
    }

    public String getExtFlag3() {
        return extFlag3;
    }

    public void setExtFlag3(String extFlag3) {
        this.extFlag3 = extFlag3;
    }

    public String getExtFlag4() {
        return extFlag4;
    }

    public void setExtFlag4(String extFlag4) {
        this.extFlag4 = extFlag4;
    }

    public String getExtFlag5() {
        return extFlag5;
    }

    public void setExtFlag5(String extFlag5) {
        this.extFlag5 = extFlag5;
    }

    public String getExtFlag6() {
        return extFlag6;
    }

    /**
     * Like every setter here, this stores whatever string it is given, including null, which would
     * then replace the empty-string default.
     */
    public void setExtFlag6(String extFlag6) {
        this.extFlag6 = extFlag6;
    }
}
