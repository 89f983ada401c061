/*
 * Holds Android resource names as string constants, grouped in nested classes named after the
 * resource types of Android's generated R class. Every value is a plain String equal to its own
 * field name, not an int resource ID. To reach an actual resource, such a name has to be resolved
 * by name and type at runtime. Renaming a field alone changes nothing at lookup time, but changing
 * a value breaks the lookup unless the matching resource in the layout or values files is renamed
 * to match.
 */
package com.obbedex.sdk.laoshuhui.utils;

/**
 * 资源文件工具
 *
 */
public final class Resource {

    /**
     * Empty like array, color and dimen: no names of these resource types are listed, so none can
     * be looked up through this class.
     */
    public static final class anim {
    }

    public static final class array {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    /**
     * View IDs looked up inside the three layouts below. For example,
     * id.bjmgf_sdk_laoshuhui_dialog_root is the string "bjmgf_sdk_laoshuhui_dialog_root", which
     * only becomes a usable ID once resolved with the "id" type. A view whose android:id differs
     * from the value here will not be found.
     */
    public static final class id {
        public static final String bjmgf_sdk_laoshuhui_dialog_root = "bjmgf_sdk_laoshuhui_dialog_root";
        public static final String bjmgf_sdk_laoshuhui_invite_dialog_info_str = "bjmgf_sdk_laoshuhui_invite_dialog_info_str";
        public static final String bjmgf_sdk_laoshuhui_invite_dialog_minecode_str = "bjmgf_sdk_laoshuhui_invite_dialog_minecode_str";
        public static final String bjmgf_sdk_laoshuhui_invite_dialog_shareto_str = "bjmgf_sdk_laoshuhui_invite_dialog_shareto_str";
        public static final String bjmgf_sdk_laoshuhui_invite_dialog_line_btn = "bjmgf_sdk_laoshuhui_invite_dialog_line_btn";
        public static final String bjmgf_sdk_laoshuhui_invite_dialog_facebook_btn = "bjmgf_sdk_laoshuhui_invite_dialog_facebook_btn";
        public static final String bjmgf_sdk_laoshuhui_invite_dialog_share_view = "bjmgf_sdk_laoshuhui_invite_dialog_share_view";
        public static final String bjmgf_sdk_laoshuhui_invite_dialog_input = "bjmgf_sdk_laoshuhui_invite_dialog_input";
        /**
         * The same text appears as a string name below. That causes no clash, because resource
         * names only need to be unique within one type.
         */
        public static final String bjmgf_sdk_laoshuhui_invite_dialog_commit_btn = "bjmgf_sdk_laoshuhui_invite_dialog_commit_btn";
        public static final String bjmgf_sdk_laoshuhui_prize_dialog_codeinput = "bjmgf_sdk_laoshuhui_prize_dialog_codeinput";
        public static final String bjmgf_sdk_laoshuhui_prize_dialog_getprize_btn = "bjmgf_sdk_laoshuhui_prize_dialog_getprize_btn";
        public static final String bjmgf_sdk_laoshuhui_prize_dialog_prizeShow = "bjmgf_sdk_laoshuhui_prize_dialog_prizeShow";
        public static final String bjmgf_sdk_laoshuhui_prize_dialog_prizeShow_btn = "bjmgf_sdk_laoshuhui_prize_dialog_prizeShow_btn";
        public static final String bjmgf_sdk_laoshuhui_prize_gotInviteNum = "bjmgf_sdk_laoshuhui_prize_gotInviteNum";
        public static final String bjmgf_sdk_laoshuhui_prize_gotInvite_text = "bjmgf_sdk_laoshuhui_prize_gotInvite_text";
        public static final String bjmgf_sdk_laoshuhui_prize_gotInvite_text2 = "bjmgf_sdk_laoshuhui_prize_gotInvite_text2";
    }

    /**
     * Layout file names without the .xml extension, resolved with the "layout" type before
     * inflating.
     */
    public static final class layout {
        public static final String bjmgf_sdk_laoshuhui_dialog = "bjmgf_sdk_laoshuhui_dialog";
        public static final String bjmgf_sdk_laoshuhui_invite_page = "bjmgf_sdk_laoshuhui_invite_page";
        public static final String bjmgf_sdk_laoshuhui_prize_page = "bjmgf_sdk_laoshuhui_prize_page";
    }

    /**
     * Names of text resources, resolved with the "string" type. Each value must match a name
     * declared in the values resources, or the lookup yields no resource.
     */
    public static final class string {
        public static final String bjmgf_sdk_laoshuhui_invite_dialog_info = "bjmgf_sdk_laoshuhui_invite_dialog_info";
        public static final String bjmgf_sdk_laoshuhui_invite_dialog_commit_btn = "bjmgf_sdk_laoshuhui_invite_dialog_commit_btn";
        public static final String bjmgf_sdk_laoshuhui_invite_dialog_shareto = "bjmgf_sdk_laoshuhui_invite_dialog_shareto";
        public static final String bjmgf_sdk_laoshuhui_invite_dialog_knowmore = "bjmgf_sdk_laoshuhui_invite_dialog_knowmore";
        public static final String bjmgf_sdk_laoshuhui_prize_gotInvite = "bjmgf_sdk_laoshuhui_prize_gotInvite";
        public static final String bjmgf_sdk_laoshuhui_prize_gotPrize = "bjmgf_sdk_laoshuhui_prize_gotPrize";
        public static final String bjmgf_sdk_laoshuhui_prize_getPrize = "bjmgf_sdk_laoshuhui_prize_getPrize";
        public static final String bjmgf_sdk_laoshuhui_invite_clipboard = "bjmgf_sdk_laoshuhui_invite_clipboard";
        public static final String bjmgf_sdk_laoshuhui_prize_notReached = "bjmgf_sdk_laoshuhui_prize_notReached";
        public static final String bjmgf_sdk_laoshuhui_invite_invite_self = "bjmgf_sdk_laoshuhui_invite_invite_self";
        public static final String bjmgf_sdk_laoshuhui_invite_more_click = "bjmgf_sdk_laoshuhui_invite_more_click";
        public static final String bjmgf_sdk_laoshuhui_invite_need_line = "bjmgf_sdk_laoshuhui_invite_need_line";
        public static final String bjmgf_sdk_laoshuhui_invite_invitecode_null = "bjmgf_sdk_laoshuhui_invite_invitecode_null";
        public static final String bjmgf_sdk_laoshuhui_invite_addInvite_input_code = "bjmgf_sdk_laoshuhui_invite_addInvite_input_code";
        public static final String bjmgf_sdk_laoshuhui_invite_addInvite_input_disvisibility = "bjmgf_sdk_laoshuhui_invite_addInvite_input_disvisibility";
        public static final String bjmgf_sdk_laoshuhui_prize_input_code = "bjmgf_sdk_laoshuhui_prize_input_code";
        public static final String bjmgf_sdk_laoshuhui_prize_addInvite = "bjmgf_sdk_laoshuhui_prize_addInvite";
        public static final String bjmgf_sdk_laoshuhui_invite_addInvite = "bjmgf_sdk_laoshuhui_invite_addInvite";
        public static final String bjmgf_sdk_laoshuhui_invite_force = "bjmgf_sdk_laoshuhui_invite_force";
        public static final String bjmgf_sdk_laoshuhui_invite_singleInviteCode = "bjmgf_sdk_laoshuhui_invite_singleInviteCode";
        public static final String bjmgf_sdk_laoshuhui_prize_gotInvite_2 = "bjmgf_sdk_laoshuhui_prize_gotInvite_2";
        public static final String bjmgf_sdk_laoshuhui_invite_host = "bjmgf_sdk_laoshuhui_invite_host";
    }

    /**
     * The single dialog style name, resolved with the "style" type when a themed dialog is built.
     */
    public static final class style {
        public static final String bjmgf_sdk_laoshuhui_Dialog = "bjmgf_sdk_laoshuhui_Dialog";
    }

    /**
     * No styleable names are listed, so no custom attribute arrays are reachable through this
     * class.
     */
    public static final class styleable {
    }
}
