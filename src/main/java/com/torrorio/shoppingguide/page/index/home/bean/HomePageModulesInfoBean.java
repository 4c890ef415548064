/*
 * Holds the layout and display settings of one home page module: texts, background, outer and
 * inner spacing, size, items per row, image and close-button settings. Each value sits in a
 * private field with a matching get/set pair named after the snake_case field. Nothing in the
 * class reads, checks or converts the values, so any range rules belong to whoever fills or reads
 * it. String fields start as an empty string and int fields as 0, so a fresh instance reads as
 * blank and zero-sized rather than null.
 */
package com.torrorio.shoppingguide.page.index.home.bean;

/**
 * @desc : 首页模块的基本信息
 */
public class HomePageModulesInfoBean {
    /**
     * title : 标题
     * subtitle : 副标题
     * title_visible : 是否显示标题
     * bg_color : 背景颜色
     * bg_image : 背景图片
     * margin_top : 外边距-上
     * margin_bottom : 外边距-下
     * margin_left : 外边距-左
     * margin_right : 外边距-右
     * padding_left : 内边距-左
     * padding_right : 内边距-右
     * padding_top : 内边距-上
     * padding_bottom : 内边距-下
     * width_unit : 宽度单位
     * module_width : 模块宽度
     * module_height : 模块高度
     * row_quantity : 每行数量
     * logo : 图片地址
     * close_btn : 关闭按钮
     * after_close : 关闭后
     * btn_interval : 按钮显示间隔
     */

    private String title = "";
    private String subtitle = "";
    /**
     * Kept as an int rather than a boolean; the class gives no meaning to particular values and
     * just stores what it is given, 0 until set.
     */
    private int title_visible = 0;
    private String bg_color = "";
    private String bg_image = "";
    /**
     * Spacing values carry no unit here; they are plain ints stored and returned unchanged, and a
     * value left unset reads the same as an explicit 0.
     */
    private int margin_top = 0;
    private int margin_bottom = 0;
    private int margin_left = 0;
    private int margin_right = 0;
    private int padding_left = 0;
    private int padding_right = 0;
    private int padding_top = 0;
    private int padding_bottom = 0;
    /**
     * Stored independently of module_width and module_height; nothing in this class combines the
     * unit with the sizes.
     */
    private int width_unit = 0;
    private int module_width = 0;
    private int module_height = 0;
    /**
     * Accepts any int, including 0 or negatives; a module whose row count was never set also
     * reports 0.
     */
    private int row_quantity = 0;
    private String logo = "";
    /**
     * These three have no initializer but, as int fields, still start at 0, matching the explicit
     * defaults above.
     */
    private int close_btn;
    private int after_close;
    private int btn_interval;


    public int getClose_btn() {
        return close_btn;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public int getAfter_close() {
        return after_close;
    }

    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }

    public String getTitle() {
        return title;
    }

    /**
     * No null check: passing null replaces the empty-string default, so the non-null start value
     * of the String fields lasts only until a setter is called with null.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getTitle_visible() {
        return title_visible;
    }

    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public int getMargin_bottom() {
        return margin_bottom;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public int getWidth_unit() {
        return width_unit;
    }

    public void setWidth_unit(int width_unit) {
        this.width_unit = width_unit;
    }

    public int getModule_width() {
        return module_width;
    }

    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public int getModule_height() {
        return module_height;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    public int getRow_quantity() {
        return row_quantity;
    }

    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
