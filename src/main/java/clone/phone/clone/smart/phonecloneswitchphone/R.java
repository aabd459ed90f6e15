package clone.phone.clone.smart.phonecloneswitchphone;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int ads_lib_black = 0x7f05001b;
        public static final int ads_lib_blue = 0x7f05001c;
        public static final int ads_lib_white = 0x7f05001d;
        public static final int bg = 0x7f050024;
        public static final int black = 0x7f050025;
        public static final int box = 0x7f050026;
        public static final int box_1 = 0x7f050027;
        public static final int card = 0x7f050034;
        public static final int ic_launcher_background = 0x7f050079;
        public static final int purple_200 = 0x7f05025d;
        public static final int purple_500 = 0x7f05025e;
        public static final int purple_700 = 0x7f05025f;
        public static final int splash_scrn_card = 0x7f050267;
        public static final int teal_200 = 0x7f05026e;
        public static final int teal_700 = 0x7f05026f;
        public static final int text_color = 0x7f050273;
        public static final int text_color_2 = 0x7f050274;
        public static final int text_color_3 = 0x7f050275;
        public static final int transparent = 0x7f050278;
        public static final int white = 0x7f050279;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 0x7f06005b;
        public static final int activity_vertical_margin = 0x7f06005c;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bg_1 = 0x7f07005b;
        public static final int box = 0x7f07005c;
        public static final int btn_background = 0x7f07005d;
        public static final int circle = 0x7f070066;
        public static final int connecting = 0x7f07007b;
        public static final int gifs_1 = 0x7f070082;
        public static final int gradient_background = 0x7f070085;
        public static final int ic_apps = 0x7f070086;
        public static final int ic_audio = 0x7f070087;
        public static final int ic_audio_adapter = 0x7f070088;
        public static final int ic_back_arrow = 0x7f070089;
        public static final int ic_documents = 0x7f07008d;
        public static final int ic_launcher_background = 0x7f07008f;
        public static final int ic_launcher_foreground = 0x7f070090;
        public static final int ic_new_phone = 0x7f070098;
        public static final int ic_next = 0x7f070099;
        public static final int ic_next_black = 0x7f07009a;
        public static final int ic_old_phone = 0x7f07009b;
        public static final int ic_old_phone1 = 0x7f07009c;
        public static final int ic_phone_clone_icon = 0x7f07009e;
        public static final int ic_phone_clone_icon_black = 0x7f07009f;
        public static final int ic_photos = 0x7f0700a0;
        public static final int ic_receive_data = 0x7f0700a1;
        public static final int ic_selected = 0x7f0700a2;
        public static final int ic_splash_screen = 0x7f0700a3;
        public static final int ic_tick = 0x7f0700a4;
        public static final int ic_unselected = 0x7f0700a5;
        public static final int ic_videos = 0x7f0700a6;
        public static final int iconn = 0x7f0700a7;
        public static final int oval_ripple = 0x7f0700d1;
        public static final int ripple_effect = 0x7f0700d2;
        public static final int searching = 0x7f0700d3;
        public static final int spicon = 0x7f0700d4;
        public static final int toggle_select_checkbox = 0x7f0700d7;
    }

    public static final class font {
        private font() {}

        public static final int poppins_bold = 0x7f080000;
        public static final int poppins_extrabold = 0x7f080001;
        public static final int poppins_medium = 0x7f080002;
        public static final int poppins_regular = 0x7f080003;
        public static final int poppins_semibold = 0x7f080004;
    }

    public static final class id {
        private id() {}

        public static final int Button1 = 0x7f090003;
        public static final int activity_main = 0x7f090047;
        public static final int app_name = 0x7f090062;
        public static final int audio_name = 0x7f090066;
        public static final int back_btn = 0x7f09006b;
        public static final int back_btn_detect = 0x7f09006c;
        public static final int back_btn_folders = 0x7f09006d;
        public static final int back_btn_receive = 0x7f09006e;
        public static final int bnner = 0x7f090076;
        public static final int card_app = 0x7f090085;
        public static final int card_apps = 0x7f090086;
        public static final int card_audios = 0x7f090087;
        public static final int card_document = 0x7f090088;
        public static final int card_documents = 0x7f090089;
        public static final int card_new_phone = 0x7f09008a;
        public static final int card_old_phone = 0x7f09008b;
        public static final int card_photos = 0x7f09008c;
        public static final int card_pics = 0x7f09008d;
        public static final int card_receive = 0x7f09008e;
        public static final int card_send = 0x7f09008f;
        public static final int card_videos = 0x7f090090;
        public static final int checkbox_app = 0x7f09009b;
        public static final int checkbox_apps = 0x7f09009c;
        public static final int checkbox_audio = 0x7f09009d;
        public static final int checkbox_audios = 0x7f09009e;
        public static final int checkbox_document = 0x7f09009f;
        public static final int checkbox_documents = 0x7f0900a0;
        public static final int checkbox_items = 0x7f0900a1;
        public static final int checkbox_photos = 0x7f0900a2;
        public static final int checkbox_pics = 0x7f0900a3;
        public static final int checkbox_video = 0x7f0900a4;
        public static final int checkbox_videos = 0x7f0900a5;
        public static final int closebtn = 0x7f0900b3;
        public static final int connect_btn = 0x7f0900b9;
        public static final int connect_btn_receive = 0x7f0900ba;
        public static final int connecting_gif = 0x7f0900bb;
        public static final int document_name = 0x7f0900df;
        public static final int file_name_receive = 0x7f0900fb;
        public static final int file_name_send = 0x7f0900fc;
        public static final int file_status_receive = 0x7f0900fd;
        public static final int file_status_send = 0x7f0900fe;
        public static final int free = 0x7f09010f;
        public static final int free_space = 0x7f090110;
        public static final int img_app = 0x7f09012a;
        public static final int img_apps = 0x7f09012b;
        public static final int img_audios = 0x7f09012c;
        public static final int img_documents = 0x7f09012d;
        public static final int img_new = 0x7f09012e;
        public static final int img_old = 0x7f09012f;
        public static final int img_pic = 0x7f090130;
        public static final int img_pics = 0x7f090131;
        public static final int img_receive_pics = 0x7f090132;
        public static final int img_send_pics = 0x7f090133;
        public static final int img_videos = 0x7f090134;
        public static final int layout = 0x7f09013f;
        public static final int layout_1 = 0x7f090140;
        public static final int next_apps = 0x7f090191;
        public static final int next_audios = 0x7f090192;
        public static final int next_documents = 0x7f090193;
        public static final int next_item_icon = 0x7f090194;
        public static final int next_photos = 0x7f090195;
        public static final int next_videos = 0x7f090196;
        public static final int picture_name = 0x7f0901b1;
        public static final int receiving_side_gif = 0x7f0901ba;
        public static final int recycler_view_folders = 0x7f0901bd;
        public static final int recycler_view_receive = 0x7f0901be;
        public static final int recycler_view_send = 0x7f0901bf;
        public static final int send = 0x7f0901e0;
        public static final int send_btn = 0x7f0901e1;
        public static final int sending_side_gif = 0x7f0901e2;
        public static final int text = 0x7f09021b;
        public static final int text_1 = 0x7f090222;
        public static final int text_apps = 0x7f090223;
        public static final int text_apps_1 = 0x7f090224;
        public static final int text_audios = 0x7f090225;
        public static final int text_audios_1 = 0x7f090226;
        public static final int text_connect = 0x7f090227;
        public static final int text_connect_receive = 0x7f090228;
        public static final int text_connected_device = 0x7f090229;
        public static final int text_connected_device_receive = 0x7f09022a;
        public static final int text_documents = 0x7f09022b;
        public static final int text_documents_1 = 0x7f09022c;
        public static final int text_folder = 0x7f09022d;
        public static final int text_folder_name = 0x7f09022e;
        public static final int text_new = 0x7f090232;
        public static final int text_old = 0x7f090233;
        public static final int text_path = 0x7f090234;
        public static final int text_photos = 0x7f090235;
        public static final int text_photos_1 = 0x7f090236;
        public static final int text_send_data = 0x7f090237;
        public static final int text_videos = 0x7f090238;
        public static final int text_videos_1 = 0x7f090239;
        public static final int total_space = 0x7f090247;
        public static final int txt_1 = 0x7f090251;
        public static final int txt_2 = 0x7f090252;
        public static final int txt_3 = 0x7f090253;
        public static final int txt_4 = 0x7f090254;
        public static final int txt_connect = 0x7f090255;
        public static final int used = 0x7f09025b;
        public static final int used_space = 0x7f09025c;
        public static final int video_name = 0x7f09025e;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_detect_receiver = 0x7f0c001c;
        public static final int activity_folders = 0x7f0c001d;
        public static final int activity_main = 0x7f0c001e;
        public static final int activity_phone_clone = 0x7f0c001f;
        public static final int activity_receive_data = 0x7f0c0020;
        public static final int activity_send_data = 0x7f0c0021;
        public static final int activity_splash_screen = 0x7f0c0022;
        public static final int app_items = 0x7f0c0030;
        public static final int audio_items = 0x7f0c0031;
        public static final int connect_dialog_box = 0x7f0c0035;
        public static final int dialog_arc = 0x7f0c0046;
        public static final int document_items = 0x7f0c0047;
        public static final int folder_item = 0x7f0c0048;
        public static final int picture_items = 0x7f0c007f;
        public static final int receive_items = 0x7f0c0080;
        public static final int sending_items = 0x7f0c0084;
        public static final int video_items = 0x7f0c0096;
    }

    public static final class string {
        private string() {}

        public static final int ads_lib_base_url = 0x7f0e001c;
        public static final int app_name = 0x7f0e001f;
        public static final int path = 0x7f0e009a;
        public static final int text_send = 0x7f0e00a8;
        public static final int text_send_receive = 0x7f0e00a9;
        public static final int text_splash = 0x7f0e00aa;
        public static final int toast_connected = 0x7f0e00ab;
        public static final int toast_disconnected = 0x7f0e00ac;
        public static final int admob_interstitial_id = 0x7f0e00ad;
        public static final int admob_native_id = 0x7f0e00ae;
    }

    public static final class style {
        private style() {}

        public static final int Theme_PhoneClone = 0x7f0f028c;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f110000;
        public static final int data_extraction_rules = 0x7f110001;
    }
}
