package com.sdk.string;

public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public final static int cn_btn_cancel = 2131231060;

        public final static int cn_btn_check_msg_result = 2131231061;

        public final static int cn_btn_start = 2131231062;

        public final static int cn_check_index = 2131231064;

        public final static int cn_check_result_title = 2131231065;

        public final static int cn_check_result_title1 = 2131231066;

        public final static int cn_check_result_title_mys = 2131231067;

        public final static int cn_desc_1 = 2131231070;

        public final static int cn_ed_text_error = 2131231072;

        public final static int cn_ed_text_hint = 2131231073;

        public final static int cn_ed_text_hint_mys = 2131231074;

        public final static int cn_look_result_title = 2131231085;

        public final static int cn_mail = 2131231086;

        public final static int cn_network_failed = 2131231088;

        public final static int cn_network_ok = 2131231089;

        public final static int cn_network_title = 2131231090;

        public final static int cn_no_network_msg = 2131231091;

        public final static int cn_permission_guide_agree = 2131231099;

        public final static int cn_permission_guide_exitGame = 2131231100;

        public final static int cn_permission_guide_msg_phone = 2131231101;

        public final static int cn_permission_guide_msg_sdcard = 2131231102;

        public final static int cn_permission_tip_msg = 2131231103;

        public final static int cn_permission_tip_ok = 2131231104;

        public final static int cn_permission_wait_msg = 2131231105;

        public final static int cn_permission_wait_no = 2131231106;

        public final static int cn_permission_wait_open = 2131231107;

        public final static int cn_txt_result_b = 2131231118;

        public final static int cn_txt_result_e = 2131231119;

        public final static int cn_txt_result_p = 2131231120;

        public final static int cn_update_desc = 2131231129;

        public final static int cn_update_desc_mys = 2131231130;

        public final static int cn_update_error = 2131231131;

        public final static int cn_update_failed = 2131231132;

        public final static int cn_update_success = 2131231133;

        public final static int cn_yc_update_autoupdate_failed = 2131231134;

        public final static int cn_yc_update_button1 = 2131231135;

        public final static int cn_yc_update_button2 = 2131231136;

        public final static int cn_yc_update_connected_timeout = 2131231137;

        public final static int cn_yc_update_desc = 2131231138;

        public final static int cn_yc_update_download_url_error = 2131231139;

        public final static int cn_yc_update_error_button1 = 2131231140;

        public final static int cn_yc_update_error_button2 = 2131231141;

        public final static int cn_yc_update_error_desc = 2131231142;

        public final static int cn_yc_update_opentype = 2131231143;

        public final static int cn_yc_update_title = 2131231144;

        public final static int cn_yc_update_working = 2131231145;

        public final static int de_btn_cancel = 2131231187;

        public final static int de_btn_check_msg_result = 2131231188;

        public final static int de_btn_start = 2131231189;

        public final static int de_check_index = 2131231190;

        public final static int de_check_result_title = 2131231191;

        public final static int de_check_result_title1 = 2131231192;

        public final static int de_desc_1 = 2131231195;

        public final static int de_ed_text_error = 2131231197;

        public final static int de_ed_text_hint = 2131231198;

        public final static int de_look_result_title = 2131231205;

        public final static int de_mail = 2131231206;

        public final static int de_network_failed = 2131231207;

        public final static int de_network_ok = 2131231208;

        public final static int de_network_title = 2131231209;

        public final static int de_no_network_msg = 2131231210;

        public final static int de_permission_guide_agree = 2131231218;

        public final static int de_permission_guide_exitGame = 2131231219;

        public final static int de_permission_guide_msg_phone = 2131231220;

        public final static int de_permission_guide_msg_sdcard = 2131231221;

        public final static int de_permission_tip_msg = 2131231222;

        public final static int de_permission_tip_ok = 2131231223;

        public final static int de_permission_wait_msg = 2131231224;

        public final static int de_permission_wait_no = 2131231225;

        public final static int de_permission_wait_open = 2131231226;

        public final static int de_txt_result_b = 2131231227;

        public final static int de_txt_result_e = 2131231228;

        public final static int de_txt_result_p = 2131231229;

        public final static int de_update_desc = 2131231230;

        public final static int de_update_error = 2131231231;

        public final static int de_update_failed = 2131231232;

        public final static int de_update_success = 2131231233;

        public final static int de_yc_update_autoupdate_failed = 2131231234;

        public final static int de_yc_update_button1 = 2131231235;

        public final static int de_yc_update_button2 = 2131231236;

        public final static int de_yc_update_connected_timeout = 2131231237;

        public final static int de_yc_update_desc = 2131231238;

        public final static int de_yc_update_download_url_error = 2131231239;

        public final static int de_yc_update_error_button1 = 2131231240;

        public final static int de_yc_update_error_button2 = 2131231241;

        public final static int de_yc_update_error_desc = 2131231242;

        public final static int de_yc_update_opentype = 2131231243;

        public final static int de_yc_update_title = 2131231244;

        public final static int de_yc_update_working = 2131231245;

        public final static int en_btn_cancel = 2131231247;

        public final static int en_btn_check_msg_result = 2131231248;

        public final static int en_btn_start = 2131231249;

        public final static int en_check_index = 2131231250;

        public final static int en_check_result_title = 2131231251;

        public final static int en_check_result_title1 = 2131231252;

        public final static int en_desc_1 = 2131231255;

        public final static int en_ed_text_error = 2131231257;

        public final static int en_ed_text_hint = 2131231258;

        public final static int en_look_result_title = 2131231265;

        public final static int en_mail = 2131231266;

        public final static int en_network_failed = 2131231267;

        public final static int en_network_ok = 2131231268;

        public final static int en_network_title = 2131231269;

        public final static int en_no_network_msg = 2131231270;

        public final static int en_permission_guide_agree = 2131231278;

        public final static int en_permission_guide_exitGame = 2131231279;

        public final static int en_permission_guide_msg_phone = 2131231280;

        public final static int en_permission_guide_msg_sdcard = 2131231281;

        public final static int en_permission_tip_msg = 2131231282;

        public final static int en_permission_tip_ok = 2131231283;

        public final static int en_permission_wait_msg = 2131231284;

        public final static int en_permission_wait_no = 2131231285;

        public final static int en_permission_wait_open = 2131231286;

        public final static int en_txt_result_b = 2131231287;

        public final static int en_txt_result_e = 2131231288;

        public final static int en_txt_result_p = 2131231289;

        public final static int en_update_desc = 2131231290;

        public final static int en_update_error = 2131231291;

        public final static int en_update_failed = 2131231292;

        public final static int en_update_success = 2131231293;

        public final static int en_yc_update_autoupdate_failed = 2131231294;

        public final static int en_yc_update_button1 = 2131231295;

        public final static int en_yc_update_button2 = 2131231296;

        public final static int en_yc_update_connected_timeout = 2131231297;

        public final static int en_yc_update_desc = 2131231298;

        public final static int en_yc_update_download_url_error = 2131231299;

        public final static int en_yc_update_error_button1 = 2131231300;

        public final static int en_yc_update_error_button2 = 2131231301;

        public final static int en_yc_update_error_desc = 2131231302;

        public final static int en_yc_update_opentype = 2131231303;

        public final static int en_yc_update_title = 2131231304;

        public final static int en_yc_update_working = 2131231305;

        public final static int fr_btn_cancel = 2131231311;

        public final static int fr_btn_check_msg_result = 2131231312;

        public final static int fr_btn_start = 2131231313;

        public final static int fr_check_index = 2131231314;

        public final static int fr_check_result_title = 2131231315;

        public final static int fr_check_result_title1 = 2131231316;

        public final static int fr_desc_1 = 2131231319;

        public final static int fr_ed_text_error = 2131231321;

        public final static int fr_ed_text_hint = 2131231322;

        public final static int fr_look_result_title = 2131231329;

        public final static int fr_mail = 2131231330;

        public final static int fr_network_failed = 2131231331;

        public final static int fr_network_ok = 2131231332;

        public final static int fr_network_title = 2131231333;

        public final static int fr_no_network_msg = 2131231334;

        public final static int fr_permission_guide_agree = 2131231342;

        public final static int fr_permission_guide_exitGame = 2131231343;

        public final static int fr_permission_guide_msg_phone = 2131231344;

        public final static int fr_permission_guide_msg_sdcard = 2131231345;

        public final static int fr_permission_tip_msg = 2131231346;

        public final static int fr_permission_tip_ok = 2131231347;

        public final static int fr_permission_wait_msg = 2131231348;

        public final static int fr_permission_wait_no = 2131231349;

        public final static int fr_permission_wait_open = 2131231350;

        public final static int fr_txt_result_b = 2131231351;

        public final static int fr_txt_result_e = 2131231352;

        public final static int fr_txt_result_p = 2131231353;

        public final static int fr_update_desc = 2131231354;

        public final static int fr_update_error = 2131231355;

        public final static int fr_update_failed = 2131231356;

        public final static int fr_update_success = 2131231357;

        public final static int fr_yc_update_autoupdate_failed = 2131231358;

        public final static int fr_yc_update_button1 = 2131231359;

        public final static int fr_yc_update_button2 = 2131231360;

        public final static int fr_yc_update_connected_timeout = 2131231361;

        public final static int fr_yc_update_desc = 2131231362;

        public final static int fr_yc_update_download_url_error = 2131231363;

        public final static int fr_yc_update_error_button1 = 2131231364;

        public final static int fr_yc_update_error_button2 = 2131231365;

        public final static int fr_yc_update_error_desc = 2131231366;

        public final static int fr_yc_update_opentype = 2131231367;

        public final static int fr_yc_update_title = 2131231368;

        public final static int fr_yc_update_working = 2131231369;

        public final static int hk_permission_guide_agree = 2131231641;

        public final static int hk_permission_guide_exitGame = 2131231642;

        public final static int hk_permission_guide_msg_phone = 2131231643;

        public final static int hk_permission_guide_msg_sdcard = 2131231644;

        public final static int hk_permission_tip_msg = 2131231645;

        public final static int hk_permission_tip_ok = 2131231646;

        public final static int hk_permission_wait_msg = 2131231647;

        public final static int hk_permission_wait_no = 2131231648;

        public final static int hk_permission_wait_open = 2131231649;

        public final static int hk_yc_update_autoupdate_failed = 2131231650;

        public final static int hk_yc_update_button1 = 2131231651;

        public final static int hk_yc_update_button2 = 2131231652;

        public final static int hk_yc_update_connected_timeout = 2131231653;

        public final static int hk_yc_update_desc = 2131231654;

        public final static int hk_yc_update_download_url_error = 2131231655;

        public final static int hk_yc_update_error_button1 = 2131231656;

        public final static int hk_yc_update_error_button2 = 2131231657;

        public final static int hk_yc_update_error_desc = 2131231658;

        public final static int hk_yc_update_opentype = 2131231659;

        public final static int hk_yc_update_title = 2131231660;

        public final static int hk_yc_update_working = 2131231661;

        public final static int ja_permission_guide_agree = 2131231663;

        public final static int ja_permission_guide_exitGame = 2131231664;

        public final static int ja_permission_guide_msg_phone = 2131231665;

        public final static int ja_permission_guide_msg_sdcard = 2131231666;

        public final static int ja_permission_tip_msg = 2131231667;

        public final static int ja_permission_tip_ok = 2131231668;

        public final static int ja_permission_wait_msg = 2131231669;

        public final static int ja_permission_wait_no = 2131231670;

        public final static int ja_permission_wait_open = 2131231671;

        public final static int jp_btn_cancel = 2131231672;

        public final static int jp_btn_check_msg_result = 2131231673;

        public final static int jp_btn_start = 2131231674;

        public final static int jp_check_index = 2131231676;

        public final static int jp_check_result_title = 2131231677;

        public final static int jp_check_result_title1 = 2131231678;

        public final static int jp_desc_1 = 2131231681;

        public final static int jp_ed_text_error = 2131231683;

        public final static int jp_ed_text_hint = 2131231684;

        public final static int jp_game_28 = 2131231691;

        public final static int jp_look_result_title = 2131231692;

        public final static int jp_mail = 2131231693;

        public final static int jp_network_failed = 2131231695;

        public final static int jp_network_ok = 2131231696;

        public final static int jp_network_title = 2131231697;

        public final static int jp_no_network_msg = 2131231698;

        public final static int jp_permission_guide_agree = 2131231706;

        public final static int jp_permission_guide_exitGame = 2131231707;

        public final static int jp_permission_guide_msg_phone = 2131231708;

        public final static int jp_permission_guide_msg_sdcard = 2131231709;

        public final static int jp_permission_tip_msg = 2131231710;

        public final static int jp_permission_tip_ok = 2131231711;

        public final static int jp_permission_wait_msg = 2131231712;

        public final static int jp_permission_wait_no = 2131231713;

        public final static int jp_permission_wait_open = 2131231714;

        public final static int jp_txt_result_b = 2131231725;

        public final static int jp_txt_result_e = 2131231726;

        public final static int jp_txt_result_p = 2131231727;

        public final static int jp_update_desc = 2131231736;

        public final static int jp_update_error = 2131231737;

        public final static int jp_update_failed = 2131231738;

        public final static int jp_update_success = 2131231739;

        public final static int jp_yc_update_autoupdate_failed = 2131231740;

        public final static int jp_yc_update_button1 = 2131231741;

        public final static int jp_yc_update_button2 = 2131231742;

        public final static int jp_yc_update_connected_timeout = 2131231743;

        public final static int jp_yc_update_desc = 2131231744;

        public final static int jp_yc_update_download_url_error = 2131231745;

        public final static int jp_yc_update_error_button1 = 2131231746;

        public final static int jp_yc_update_error_button2 = 2131231747;

        public final static int jp_yc_update_error_desc = 2131231748;

        public final static int jp_yc_update_opentype = 2131231749;

        public final static int jp_yc_update_title = 2131231750;

        public final static int jp_yc_update_working = 2131231751;

        public final static int ko_permission_guide_agree = 2131231754;

        public final static int ko_permission_guide_exitGame = 2131231755;

        public final static int ko_permission_guide_msg_phone = 2131231756;

        public final static int ko_permission_guide_msg_sdcard = 2131231757;

        public final static int ko_permission_tip_msg = 2131231758;

        public final static int ko_permission_tip_ok = 2131231759;

        public final static int ko_permission_wait_msg = 2131231760;

        public final static int ko_permission_wait_no = 2131231761;

        public final static int ko_permission_wait_open = 2131231762;

        public final static int kr_btn_cancel = 2131231766;

        public final static int kr_btn_check_msg_result = 2131231767;

        public final static int kr_btn_start = 2131231768;

        public final static int kr_check_index = 2131231770;

        public final static int kr_check_result_title = 2131231771;

        public final static int kr_check_result_title1 = 2131231772;

        public final static int kr_desc_1 = 2131231775;

        public final static int kr_ed_text_error = 2131231777;

        public final static int kr_ed_text_hint = 2131231778;

        public final static int kr_look_result_title = 2131231789;

        public final static int kr_mail = 2131231790;

        public final static int kr_network_failed = 2131231792;

        public final static int kr_network_ok = 2131231793;

        public final static int kr_network_title = 2131231794;

        public final static int kr_no_network_msg = 2131231795;

        public final static int kr_permission_guide_agree = 2131231807;

        public final static int kr_permission_guide_exitGame = 2131231808;

        public final static int kr_permission_guide_msg_phone = 2131231809;

        public final static int kr_permission_guide_msg_sdcard = 2131231810;

        public final static int kr_permission_tip_msg = 2131231811;

        public final static int kr_permission_tip_ok = 2131231812;

        public final static int kr_permission_wait_msg = 2131231813;

        public final static int kr_permission_wait_no = 2131231814;

        public final static int kr_permission_wait_open = 2131231815;

        public final static int kr_txt_result_b = 2131231826;

        public final static int kr_txt_result_e = 2131231827;

        public final static int kr_txt_result_p = 2131231828;

        public final static int kr_update_desc = 2131231837;

        public final static int kr_update_error = 2131231838;

        public final static int kr_update_failed = 2131231839;

        public final static int kr_update_success = 2131231840;

        public final static int kr_yc_update_autoupdate_failed = 2131231841;

        public final static int kr_yc_update_button1 = 2131231842;

        public final static int kr_yc_update_button2 = 2131231843;

        public final static int kr_yc_update_connected_timeout = 2131231844;

        public final static int kr_yc_update_desc = 2131231845;

        public final static int kr_yc_update_download_url_error = 2131231846;

        public final static int kr_yc_update_error_button1 = 2131231847;

        public final static int kr_yc_update_error_button2 = 2131231848;

        public final static int kr_yc_update_error_desc = 2131231849;

        public final static int kr_yc_update_opentype = 2131231850;

        public final static int kr_yc_update_title = 2131231851;

        public final static int kr_yc_update_working = 2131231852;

        public final static int mo_permission_guide_agree = 2131231854;

        public final static int mo_permission_guide_exitGame = 2131231855;

        public final static int mo_permission_guide_msg_phone = 2131231856;

        public final static int mo_permission_guide_msg_sdcard = 2131231857;

        public final static int mo_permission_tip_msg = 2131231858;

        public final static int mo_permission_tip_ok = 2131231859;

        public final static int mo_permission_wait_msg = 2131231860;

        public final static int mo_permission_wait_no = 2131231861;

        public final static int mo_permission_wait_open = 2131231862;

        public final static int mo_yc_update_autoupdate_failed = 2131231863;

        public final static int mo_yc_update_button1 = 2131231864;

        public final static int mo_yc_update_button2 = 2131231865;

        public final static int mo_yc_update_connected_timeout = 2131231866;

        public final static int mo_yc_update_desc = 2131231867;

        public final static int mo_yc_update_download_url_error = 2131231868;

        public final static int mo_yc_update_error_button1 = 2131231869;

        public final static int mo_yc_update_error_button2 = 2131231870;

        public final static int mo_yc_update_error_desc = 2131231871;

        public final static int mo_yc_update_opentype = 2131231872;

        public final static int mo_yc_update_title = 2131231873;

        public final static int mo_yc_update_working = 2131231874;

        public final static int th_permission_guide_agree = 2131231959;

        public final static int th_permission_guide_exitGame = 2131231960;

        public final static int th_permission_guide_msg_phone = 2131231961;

        public final static int th_permission_guide_msg_sdcard = 2131231962;

        public final static int th_permission_tip_msg = 2131231963;

        public final static int th_permission_tip_ok = 2131231964;

        public final static int th_permission_wait_msg = 2131231965;

        public final static int th_permission_wait_no = 2131231966;

        public final static int th_permission_wait_open = 2131231967;

        public final static int th_yc_update_autoupdate_failed = 2131231986;

        public final static int th_yc_update_button1 = 2131231987;

        public final static int th_yc_update_button2 = 2131231988;

        public final static int th_yc_update_connected_timeout = 2131231989;

        public final static int th_yc_update_desc = 2131231990;

        public final static int th_yc_update_download_url_error = 2131231991;

        public final static int th_yc_update_error_button1 = 2131231992;

        public final static int th_yc_update_error_button2 = 2131231993;

        public final static int th_yc_update_error_desc = 2131231994;

        public final static int th_yc_update_opentype = 2131231995;

        public final static int th_yc_update_title = 2131231996;

        public final static int th_yc_update_working = 2131231997;

        public final static int tw_btn_cancel = 2131232002;

        public final static int tw_btn_check_msg_result = 2131232003;

        public final static int tw_btn_start = 2131232004;

        public final static int tw_check_index = 2131232006;

        public final static int tw_check_result_title = 2131232007;

        public final static int tw_check_result_title1 = 2131232008;

        public final static int tw_desc_1 = 2131232011;

        public final static int tw_ed_text_error = 2131232013;

        public final static int tw_ed_text_hint = 2131232014;

        public final static int tw_look_result_title = 2131232025;

        public final static int tw_mail = 2131232026;

        public final static int tw_network_failed = 2131232028;

        public final static int tw_network_ok = 2131232029;

        public final static int tw_network_title = 2131232030;

        public final static int tw_no_network_msg = 2131232031;

        public final static int tw_permission_guide_agree = 2131232039;

        public final static int tw_permission_guide_exitGame = 2131232040;

        public final static int tw_permission_guide_msg_phone = 2131232041;

        public final static int tw_permission_guide_msg_sdcard = 2131232042;

        public final static int tw_permission_tip_msg = 2131232043;

        public final static int tw_permission_tip_ok = 2131232044;

        public final static int tw_permission_wait_msg = 2131232045;

        public final static int tw_permission_wait_no = 2131232046;

        public final static int tw_permission_wait_open = 2131232047;

        public final static int tw_txt_result_b = 2131232058;

        public final static int tw_txt_result_e = 2131232059;

        public final static int tw_txt_result_p = 2131232060;

        public final static int tw_update_desc = 2131232069;

        public final static int tw_update_error = 2131232070;

        public final static int tw_update_failed = 2131232071;

        public final static int tw_update_success = 2131232072;

        public final static int tw_yc_update_autoupdate_failed = 2131232073;

        public final static int tw_yc_update_button1 = 2131232074;

        public final static int tw_yc_update_button2 = 2131232075;

        public final static int tw_yc_update_connected_timeout = 2131232076;

        public final static int tw_yc_update_desc = 2131232077;

        public final static int tw_yc_update_download_url_error = 2131232078;

        public final static int tw_yc_update_error_button1 = 2131232079;

        public final static int tw_yc_update_error_button2 = 2131232080;

        public final static int tw_yc_update_error_desc = 2131232081;

        public final static int tw_yc_update_opentype = 2131232082;

        public final static int tw_yc_update_title = 2131232083;

        public final static int tw_yc_update_working = 2131232084;

        public final static int us_btn_cancel = 2131232094;

        public final static int us_btn_check_msg_result = 2131232095;

        public final static int us_btn_start = 2131232096;

        public final static int us_check_index = 2131232098;

        public final static int us_check_result_title = 2131232099;

        public final static int us_check_result_title1 = 2131232100;

        public final static int us_desc_1 = 2131232103;

        public final static int us_ed_text_error = 2131232105;

        public final static int us_ed_text_hint = 2131232106;

        public final static int us_look_result_title = 2131232117;

        public final static int us_mail = 2131232118;

        public final static int us_network_failed = 2131232120;

        public final static int us_network_ok = 2131232121;

        public final static int us_network_title = 2131232122;

        public final static int us_no_network_msg = 2131232123;

        public final static int us_permission_guide_agree = 2131232131;

        public final static int us_permission_guide_exitGame = 2131232132;

        public final static int us_permission_guide_msg_phone = 2131232133;

        public final static int us_permission_guide_msg_sdcard = 2131232134;

        public final static int us_permission_tip_msg = 2131232135;

        public final static int us_permission_tip_ok = 2131232136;

        public final static int us_permission_wait_msg = 2131232137;

        public final static int us_permission_wait_no = 2131232138;

        public final static int us_permission_wait_open = 2131232139;

        public final static int us_txt_result_b = 2131232150;

        public final static int us_txt_result_e = 2131232151;

        public final static int us_txt_result_p = 2131232152;

        public final static int us_update_desc = 2131232163;

        public final static int us_update_error = 2131232164;

        public final static int us_update_failed = 2131232165;

        public final static int us_update_success = 2131232166;

        public final static int us_yc_update_autoupdate_failed = 2131232167;

        public final static int us_yc_update_button1 = 2131232168;

        public final static int us_yc_update_button2 = 2131232169;

        public final static int us_yc_update_connected_timeout = 2131232170;

        public final static int us_yc_update_desc = 2131232171;

        public final static int us_yc_update_download_url_error = 2131232172;

        public final static int us_yc_update_error_button1 = 2131232173;

        public final static int us_yc_update_error_button2 = 2131232174;

        public final static int us_yc_update_error_desc = 2131232175;

        public final static int us_yc_update_opentype = 2131232176;

        public final static int us_yc_update_title = 2131232177;

        public final static int us_yc_update_working = 2131232178;

        public final static int vi_permission_guide_agree = 2131232179;

        public final static int vi_permission_guide_exitGame = 2131232180;

        public final static int vi_permission_guide_msg_phone = 2131232181;

        public final static int vi_permission_guide_msg_sdcard = 2131232182;

        public final static int vi_permission_tip_msg = 2131232183;

        public final static int vi_permission_tip_ok = 2131232184;

        public final static int vi_permission_wait_msg = 2131232185;

        public final static int vi_permission_wait_no = 2131232186;

        public final static int vi_permission_wait_open = 2131232187;

        public final static int vn_yc_update_autoupdate_failed = 2131232228;

        public final static int vn_yc_update_button1 = 2131232229;

        public final static int vn_yc_update_button2 = 2131232230;

        public final static int vn_yc_update_connected_timeout = 2131232231;

        public final static int vn_yc_update_desc = 2131232232;

        public final static int vn_yc_update_download_url_error = 2131232233;

        public final static int vn_yc_update_error_button1 = 2131232234;

        public final static int vn_yc_update_error_button2 = 2131232235;

        public final static int vn_yc_update_error_desc = 2131232236;

        public final static int vn_yc_update_opentype = 2131232237;

        public final static int vn_yc_update_title = 2131232238;

        public final static int vn_yc_update_working = 2131232239;
    }
}
