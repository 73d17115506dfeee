package com.welrotra.pchickengame;

public final class R {

    public static final class anim {
        public static final int zoom_out = 2130772000;

        private anim() {
        }
    }

    public static final class animator {
        public static final int flip_in = 2130837507;
        public static final int flip_out = 2130837508;

        private animator() {
        }
    }

    public static final class color {
        public static final int black = 2131099715;
        public static final int grey = 2131099790;
        public static final int ic_launcher_background = 2131099793;
        public static final int purple_200 = 2131100277;
        public static final int purple_500 = 2131100278;
        public static final int purple_700 = 2131100279;
        public static final int status_bar = 2131100287;
        public static final int teal_200 = 2131100294;
        public static final int teal_700 = 2131100295;
        public static final int toolbar_color = 2131100299;
        public static final int transparent_color = 2131100302;
        public static final int white = 2131100303;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg = 2131230951;
        public static final int bg_02 = 2131230952;
        public static final int bg_d1 = 2131230953;
        public static final int bg_main = 2131230954;
        public static final int border_shadow = 2131230955;
        public static final int btn_accept = 2131230956;
        public static final int btn_decline = 2131230961;
        public static final int card_bg = 2131230966;
        public static final int char_darling = 2131230967;
        public static final int char_valentine = 2131230968;
        public static final int custom_thumb = 2131230988;
        public static final int find_pair_dog_12 = 2131230994;
        public static final int find_pair_dog_x16 = 2131230995;
        public static final int gradient_bg = 2131230998;
        public static final int ic_add = 2131230999;
        public static final int ic_bluetooth = 2131231000;
        public static final int ic_call = 2131231001;
        public static final int ic_close = 2131231003;
        public static final int ic_dialpad = 2131231004;
        public static final int ic_hold = 2131231005;
        public static final int ic_launcher_background = 2131231007;
        public static final int ic_launcher_foreground = 2131231008;
        public static final int ic_mic_off = 2131231012;
        public static final int ic_privacy_policy = 2131231017;
        public static final int ic_volume_up = 2131231018;
        public static final int icon_back = 2131231019;
        public static final int icon_call = 2131231020;
        public static final int icon_game = 2131231021;
        public static final int icon_message = 2131231022;
        public static final int icon_music = 2131231023;
        public static final int icon_play = 2131231024;
        public static final int icon_settings = 2131231025;
        public static final int icon_sound = 2131231026;
        public static final int puzzle1 = 2131231068;
        public static final int puzzle10 = 2131231069;
        public static final int puzzle11 = 2131231070;
        public static final int puzzle2 = 2131231071;
        public static final int puzzle3 = 2131231072;
        public static final int puzzle4 = 2131231073;
        public static final int puzzle5 = 2131231074;
        public static final int puzzle6 = 2131231075;
        public static final int puzzle7 = 2131231076;
        public static final int puzzle8 = 2131231077;
        public static final int puzzle9 = 2131231078;
        public static final int puzzle_01 = 2131231079;
        public static final int puzzle_02 = 2131231080;
        public static final int rounded_bg = 2131231081;
        public static final int seekbar_progress = 2131231082;
        public static final int seekbar_style = 2131231083;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_layout = 2131361865;
        public static final int add_call = 2131361869;
        public static final int back_img = 2131361953;
        public static final int bluetooth = 2131361964;
        public static final int btn_accept = 2131361975;
        public static final int btn_decline = 2131361976;
        public static final int call = 2131361979;
        public static final int call_status_txt = 2131361981;
        public static final int call_timer = 2131361982;
        public static final int calls_main = 2131361983;
        public static final int card = 2131361985;
        public static final int card10_back = 2131361986;
        public static final int card10_front = 2131361987;
        public static final int card11_back = 2131361988;
        public static final int card11_front = 2131361989;
        public static final int card12_back = 2131361990;
        public static final int card12_front = 2131361991;
        public static final int card13_back = 2131361992;
        public static final int card13_front = 2131361993;
        public static final int card14_back = 2131361994;
        public static final int card14_front = 2131361995;
        public static final int card15_back = 2131361996;
        public static final int card15_front = 2131361997;
        public static final int card16_back = 2131361998;
        public static final int card16_front = 2131361999;
        public static final int card1_back = 2131362000;
        public static final int card1_front = 2131362001;
        public static final int card2_back = 2131362002;
        public static final int card2_front = 2131362003;
        public static final int card3_back = 2131362004;
        public static final int card3_front = 2131362005;
        public static final int card4_back = 2131362006;
        public static final int card4_front = 2131362007;
        public static final int card5_back = 2131362008;
        public static final int card5_front = 2131362009;
        public static final int card6_back = 2131362010;
        public static final int card6_front = 2131362011;
        public static final int card7_back = 2131362012;
        public static final int card7_front = 2131362013;
        public static final int card8_back = 2131362014;
        public static final int card8_front = 2131362015;
        public static final int card9_back = 2131362016;
        public static final int card9_front = 2131362017;
        public static final int char1_img = 2131362027;
        public static final int char2_img = 2131362028;
        public static final int chat_list = 2131362029;
        public static final int chat_main = 2131362030;
        public static final int chat_main_reply = 2131362031;
        public static final int close = 2131362045;
        public static final int darling_card = 2131362066;
        public static final int darling_txt = 2131362067;
        public static final int date_main = 2131362068;
        public static final int end_call = 2131362113;
        public static final int find_pair12_card = 2131362131;
        public static final int find_pair16_card = 2131362132;
        public static final int game_timer = 2131362148;
        public static final int games_main = 2131362149;
        public static final int guess_who1_card = 2131362162;
        public static final int guess_who2_card = 2131362163;
        public static final int hold_call = 2131362167;
        public static final int imageView = 2131362179;
        public static final int ivUserPic = 2131362190;
        public static final int keypad = 2131362193;
        public static final int layout = 2131362195;
        public static final int lyt = 2131362207;
        public static final int lyt_answer = 2131362208;
        public static final int lyt_bottom = 2131362209;
        public static final int lyt_reply = 2131362210;
        public static final int messages_main = 2131362237;
        public static final int msg_list = 2131362250;
        public static final int msg_profile_pic = 2131362251;
        public static final int msg_txt = 2131362252;
        public static final int mute_call = 2131362277;
        public static final int name_txt = 2131362278;
        public static final int number_txt = 2131362300;
        public static final int privacy_policy_btn = 2131362326;
        public static final int profile_pic = 2131362329;
        public static final int profile_pic_reply = 2131362330;
        public static final int progressshape = 2131362333;
        public static final int reply_txt = 2131362337;
        public static final int seekBar_music = 2131362371;
        public static final int seekBar_sound = 2131362372;
        public static final int settings_main = 2131362376;
        public static final int speaker = 2131362395;
        public static final int time_main = 2131362458;
        public static final int toolbar = 2131362464;
        public static final int txt_app = 2131362476;
        public static final int valentine_card = 2131362483;
        public static final int valentine_txt = 2131362484;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_call = 2131558428;
        public static final int activity_character = 2131558429;
        public static final int activity_find_pair = 2131558430;
        public static final int activity_find_pair16 = 2131558431;
        public static final int activity_games = 2131558432;
        public static final int activity_main = 2131558433;
        public static final int activity_messages = 2131558434;
        public static final int activity_puzzle = 2131558435;
        public static final int layout_chat = 2131558474;
        public static final int layout_messages = 2131558475;
        public static final int layout_settings = 2131558476;
        public static final int layout_win = 2131558477;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int call_1 = 2131820547;
        public static final int call_2 = 2131820548;
        public static final int end_call = 2131820549;
        public static final int ringtone = 2131820551;

        private raw() {
        }
    }

    public static final class string {
        public static final int add_call = 2131886107;
        public static final int admobAppId = 2131886108;
        public static final int apiKey = 2131886164;
        public static final int app_name = 2131886165;
        public static final int applovinBanner = 2131886167;
        public static final int applovinInter = 2131886168;
        public static final int applovin_sdk_key = 2131886200;
        public static final int bluetooth = 2131886203;
        public static final int darling_txt = 2131886230;
        public static final int date = 2131886231;
        public static final int find_the_pair_n_12x12 = 2131886239;
        public static final int find_the_pair_n_16x16 = 2131886240;
        public static final int guess_who_n_1 = 2131886241;
        public static final int guess_who_n_2 = 2131886242;
        public static final int hold = 2131886244;
        public static final int incoming_call = 2131886246;
        public static final int keypad = 2131886248;
        public static final int mute = 2131886321;
        public static final int ongoing_call = 2131886335;
        public static final int phone_no = 2131886341;
        public static final int privacy_policy = 2131886342;
        public static final int settings = 2131886351;
        public static final int speaker = 2131886352;
        public static final int time = 2131886354;
        public static final int unity_game_id = 2131886355;
        public static final int valentine_txt = 2131886356;
        public static final int win = 2131886358;

        private string() {
        }
    }

    public static final class style {
        public static final int ShapeAppearance_Image_PILL = 2131951973;
        public static final int ShapeAppearance_Image_Top_PILL = 2131951974;
        public static final int Theme_FakeCallPrank = 2131952185;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int network_security_config = 2132082691;

        private xml() {
        }
    }

    private R() {
    }
}
