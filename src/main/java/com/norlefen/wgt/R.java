package com.norlefen.wgt;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int background = 2131034141;

        public static int ic_banner_background = 2131034208;

        public static int ic_channel_background = 2131034209;

        public static int ic_launcher_background = 2131034210;

    }

    public static final class drawable {
        private drawable() {
        }

        public static int auto_pause = 2131165316;

        public static int auto_play = 2131165317;

        public static int avalanche = 2131165318;

        public static int bitcoin_cash = 2131165321;

        public static int btc = 2131165322;

        public static int database = 2131165333;

        public static int decred = 2131165334;

        public static int doge = 2131165340;

        public static int ecash = 2131165341;

        public static int eth = 2131165342;

        public static int github = 2131165343;

        public static int host = 2131165344;

        public static int ic_action_name = 2131165345;

        public static int ic_channel_background = 2131165353;

        public static int ic_features = 2131165465;

        public static int ic_launcher_background = 2131165357;

        public static int ic_lock = 2131165466;

        public static int ic_logs = 2131165467;

        public static int ic_notification = 2131165365;

        public static int ic_stat_name = 2131165367;

        public static int ic_vpn_shield = 2131165368;

        public static int kofi = 2131165371;

        public static int liberapay = 2131165372;

        public static int ltc = 2131165373;

        public static int matrix = 2131165395;

        public static int nano = 2131165433;

        public static int polygon = 2131165448;

        public static int proxy = 2131165449;

        public static int resource_package = 2131165450;

        public static int sdk = 2131165451;

        public static int solana = 2131165452;

        public static int stellar = 2131165453;

        public static int telegram = 2131165454;

        public static int tron = 2131165458;

        public static int vpn_off = 2131165459;

        public static int vpn_on = 2131165460;

        public static int wownero = 2131165461;

        public static int xmr = 2131165462;

        public static int zano = 2131165463;

        public static int zcash = 2131165464;

    }

    public static final class font {
        private font() {
        }

        public static int inter = 2131230720;

    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_banner = 2131623936;

        public static int ic_banner_foreground = 2131623937;

        public static int ic_channel = 2131623938;

        public static int ic_channel_foreground = 2131623939;

        public static int ic_launcher = 2131623940;

        public static int ic_launcher_foreground = 2131623941;

        public static int ic_launcher_round = 2131623942;

    }

    public static final class string {
        private string() {
        }

        public static int _default = 2131820544;

        public static int _false = 2131820545;

        public static int _true = 2131820546;

        public static int active = 2131820574;

        public static int active_tunnel_update_failed = 2131820575;

        public static int add_from_clipboard = 2131820576;

        public static int add_from_qr = 2131820577;

        public static int add_from_url = 2131820578;

        public static int add_new_tunnel = 2131820579;

        public static int add_peer = 2131820580;

        public static int add_tunnel = 2131820581;

        public static int add_tunnels_text = 2131820582;

        public static int add_wifi_name = 2131820583;

        public static int addresses = 2131820584;

        public static int advanced_settings = 2131820585;

        public static int all = 2131820586;

        public static int allow = 2131820587;

        public static int allow_lan_traffic = 2131820588;

        public static int allowed_ips = 2131820589;

        public static int always_on_message = 2131820590;

        public static int always_on_message2 = 2131820591;

        public static int always_on_vpn_support = 2131820592;

        public static int amnezia = 2131820593;

        public static int amoled = 2131820594;

        public static int android_integrations = 2131820595;

        public static int app_name = 2131820597;

        public static int app_name_auto_tunnel = 2131820598;

        public static int app_name_short = 2131820599;

        public static int app_permission_description = 2131820600;

        public static int app_permission_title = 2131820601;

        public static int app_restart_required = 2131820602;

        public static int app_settings = 2131820603;

        public static int appearance = 2131820606;

        public static int attempts_per_interval = 2131820607;

        public static int auth_error = 2131820608;

        public static int auto = 2131820609;

        public static int auto_tunnel = 2131820610;

        public static int auto_tunnel_channel_description = 2131820611;

        public static int auto_tunnel_channel_id = 2131820612;

        public static int auto_tunnel_channel_name = 2131820613;

        public static int auto_tunnel_not_running = 2131820614;

        public static int auto_tunnel_running = 2131820615;

        public static int auto_tunnel_title = 2131820616;

        public static int auto_tunneling = 2131820617;

        public static int automatic = 2131820619;

        public static int avalanche = 2131820620;

        public static int avalanche_address = 2131820621;

        public static int backend_mode = 2131820622;

        public static int background_location_message = 2131820623;

        public static int background_location_message2 = 2131820624;

        public static int backup_application = 2131820625;

        public static int backup_failed = 2131820626;

        public static int backup_success = 2131820627;

        public static int base64_key = 2131820628;

        public static int battery_optimization_description = 2131820629;

        public static int battery_optimization_required = 2131820630;

        public static int bio_auth_title = 2131820631;

        public static int bio_not_created = 2131820632;

        public static int bio_not_supported = 2131820633;

        public static int bio_subtitle = 2131820634;

        public static int bio_update_required = 2131820635;

        public static int bitcoin = 2131820636;

        public static int bitcoin_address = 2131820637;

        public static int bitcoin_cash = 2131820638;

        public static int bitcoin_cash_address = 2131820639;

        public static int bounce_failed_template = 2131820646;

        public static int bypass_lan_for_kill_switch = 2131820647;

        public static int camera_permission_required = 2131820655;

        public static int cancel = 2131820656;

        public static int check_for_update = 2131820661;

        public static int checking_for_update = 2131820662;

        public static int comma_separated = 2131820666;

        public static int comma_separated_list = 2131820667;

        public static int config_changes_saved = 2131820668;

        public static int config_error = 2131820669;

        public static int config_error_template = 2131820670;

        public static int copy = 2131820671;

        public static int copy_public_key = 2131820672;

        public static int create_import = 2131820673;

        public static int create_pin = 2131820674;

        public static int crypto = 2131820675;

        public static int current_dns = 2131820676;

        public static int current_template = 2131820677;

        public static int custom_dns = 2131820678;

        public static int custom_dns_address = 2131820679;

        public static int dark = 2131820680;

        public static int darker = 2131820681;

        public static int db_name = 2131820682;

        public static int ddns_auto_update = 2131820683;

        public static int ddns_auto_update_description = 2131820684;

        public static int debounce_delay = 2131820685;

        public static int decred = 2131820686;

        public static int decred_address = 2131820687;

        public static int default_ping_ip = 2131820689;

        public static int defaults_to_template = 2131820691;

        public static int delete = 2131820693;

        public static int delete_logs = 2131820694;

        public static int delete_tunnel = 2131820695;

        public static int delete_tunnel_message = 2131820696;

        public static int dev_name = 2131820697;

        public static int disabled = 2131820698;

        public static int display_detailed_ping_stats = 2131820699;

        public static int display_theme = 2131820700;

        public static int dns_protocol = 2131820701;

        public static int dns_provider = 2131820702;

        public static int dns_resolve_error = 2131820703;

        public static int dns_servers = 2131820704;

        public static int dns_settings = 2131820705;

        public static int docs_description = 2131820706;

        public static int docs_url = 2131820707;

        public static int docs_wildcards = 2131820708;

        public static int doge = 2131820709;

        public static int doge_address = 2131820710;

        public static int doh = 2131820711;

        public static int donate = 2131820712;

        public static int donate_title = 2131820713;

        public static int donate_url = 2131820714;

        public static int donation_closing = 2131820715;

        public static int donation_dev_message = 2131820716;

        public static int donation_signoff = 2131820717;

        public static int donation_thanks_intro = 2131820718;

        public static int done = 2131820719;

        public static int download = 2131820720;

        public static int download_and_install = 2131820721;

        public static int drag_handle = 2131820722;

        public static int dropdown = 2131820723;

        public static int dynamic = 2131820725;

        public static int ecash = 2131820726;

        public static int ecash_address = 2131820727;

        public static int edit_tunnel = 2131820728;

        public static int email_chooser = 2131820729;

        public static int email_description = 2131820730;

        public static int email_subject = 2131820731;

        public static int enable_amnezia_compatibility = 2131820732;

        public static int enable_app_lock = 2131820733;

        public static int enable_local_logging = 2131820734;

        public static int enable_remote_app_control = 2131820735;

        public static int enabled_app_shortcuts = 2131820736;

        public static int endpoint = 2131820737;

        public static int enter_config_url = 2131820738;

        public static int enter_dns_address = 2131820739;

        public static int enter_pin = 2131820740;

        public static int error_authentication_failed = 2131820742;

        public static int error_authorization_failed = 2131820743;

        public static int error_download_failed = 2131820744;

        public static int error_file_extension = 2131820745;

        public static int error_file_format = 2131820746;

        public static int error_generating_qr = 2131820747;

        public static int error_no_file_explorer = 2131820749;

        public static int error_root_denied = 2131820750;

        public static int error_ssid_exists = 2131820751;

        public static int error_tunnel_name = 2131820752;

        public static int ethereum = 2131820753;

        public static int ethereum_address = 2131820754;

        public static int ethernet_tunnel = 2131820755;

        public static int exclude = 2131820756;

        public static int exclude_lan = 2131820757;

        public static int expiremental_template = 2131820758;

        public static int export_failed = 2131820759;

        public static int export_logs = 2131820760;

        public static int export_success = 2131820761;

        public static int export_tunnels_amnezia = 2131820762;

        public static int export_tunnels_wireguard = 2131820763;

        public static int fix = 2131820767;

        public static int flavor_template = 2131820768;

        public static int generate_warp = 2131820769;

        public static int generating = 2131820770;

        public static int getting_started_description = 2131820771;

        public static int getting_started_guide = 2131820772;

        public static int getting_started_title = 2131820773;

        public static int getting_started_url = 2131820774;

        public static int github_sponsors = 2131820775;

        public static int github_sponsors_url = 2131820776;

        public static int github_url = 2131820777;

        public static int global_split_tunnel_saved = 2131820778;

        public static int global_split_tunneling = 2131820779;

        public static int global_split_tunneling_description = 2131820780;

        public static int google_donation_message = 2131820781;

        public static int handshake = 2131820783;

        public static int hide_amnezia_properties = 2131820784;

        public static int hide_scripts = 2131820786;

        public static int hint_template = 2131820787;

        public static int http_bind_address = 2131820788;

        public static int http_proxy = 2131820789;

        public static int import_config = 2131820791;

        public static int import_tunnel = 2131820792;

        public static int import_warp_config = 2131820793;

        public static int import_warp_config_message = 2131820794;

        public static int inactive = 2131820796;

        public static int include = 2131820797;

        public static int include_lan = 2131820798;

        public static int incorrect_pin = 2131820799;

        public static int info = 2131820801;

        public static int init_packet_junk_size = 2131820802;

        public static int init_packet_magic_header = 2131820803;

        public static int install_updated_permission = 2131820804;

        public static int interface_ = 2131820805;

        public static int invalid_config_error = 2131820806;

        public static int invalid_key = 2131820807;

        public static int invalid_number = 2131820808;

        public static int invalid_value = 2131820809;

        public static int ip_or_hostname = 2131820810;

        public static int ipv4_auto_fallback = 2131820811;

        public static int jitter_template = 2131820813;

        public static int join_matrix = 2131820814;

        public static int join_telegram = 2131820815;

        public static int junk_packet_count = 2131820816;

        public static int junk_packet_maximum_size = 2131820817;

        public static int junk_packet_minimum_size = 2131820818;

        public static int kernel = 2131820819;

        public static int kernel_name_error = 2131820820;

        public static int kernel_not_supported = 2131820821;

        public static int kill_switch = 2131820822;

        public static int kill_switch_off = 2131820823;

        public static int kill_switch_options = 2131820824;

        public static int kofi = 2131820825;

        public static int kofi_url = 2131820826;

        public static int language = 2131820827;

        public static int latency_template = 2131820828;

        public static int latest_installed = 2131820829;

        public static int launch_app_settings = 2131820830;

        public static int learn_more = 2131820831;

        public static int legacy = 2131820832;

        public static int legacy_api_description = 2131820833;

        public static int liberapay = 2131820834;

        public static int liberapay_url = 2131820835;

        public static int licenses = 2131820845;

        public static int light = 2131820846;

        public static int listen_port = 2131820847;

        public static int litecoin = 2131820848;

        public static int litecoin_address = 2131820849;

        public static int litecoin_mweb = 2131820850;

        public static int litecoin_mweb_address = 2131820851;

        public static int local_logging = 2131820852;

        public static int location_justification = 2131820853;

        public static int location_permissions = 2131820854;

        public static int location_permissions_missing = 2131820855;

        public static int location_services_missing_message = 2131820856;

        public static int location_services_not_detected = 2131820857;

        public static int lockdown = 2131820858;

        public static int locked_down = 2131820859;

        public static int logs = 2131820860;

        public static int matrix_url = 2131820956;

        public static int mimic_dns = 2131820958;

        public static int mimic_quic = 2131820959;

        public static int mimic_sip = 2131820960;

        public static int missing_attribute = 2131820961;

        public static int missing_section = 2131820962;

        public static int mobile_data_tunnel = 2131820963;

        public static int mobile_tunnel = 2131820964;

        public static int mode_disabled_template = 2131820965;

        public static int monero = 2131820966;

        public static int monero_address = 2131820967;

        public static int monitoring_ping = 2131820968;

        public static int monitoring_state_changes = 2131820969;

        public static int move_down = 2131820970;

        public static int move_up = 2131820971;

        public static int mtu = 2131821034;

        public static int multiple = 2131821035;

        public static int my_email = 2131821036;

        public static int name = 2131821037;

        public static int nano = 2131821038;

        public static int nano_address = 2131821039;

        public static int native_kill_switch = 2131821040;

        public static int never = 2131821042;

        public static int new_tunnel = 2131821043;

        public static int no_browser_detected = 2131821044;

        public static int no_email_detected = 2131821045;

        public static int no_tunnels = 2131821046;

        public static int nothing_here_yet = 2131821048;

        public static int notifications = 2131821049;

        public static int okay = 2131821050;

        public static int open_file = 2131821051;

        public static int open_issue = 2131821052;

        public static int open_settings = 2131821053;

        public static int optional = 2131821054;

        public static int optional_default = 2131821055;

        public static int packet_loss_template = 2131821056;

        public static int packets_sent_template = 2131821057;

        public static int password = 2131821058;

        public static int password_no_spaces = 2131821059;

        public static int peer = 2131821065;

        public static int permission_required = 2131821066;

        public static int persistent_keepalive = 2131821067;

        public static int pin_created = 2131821068;

        public static int ping_success_template = 2131821069;

        public static int ping_target_description = 2131821070;

        public static int ping_target_template = 2131821071;

        public static int ping_timeout = 2131821072;

        public static int pinger_bounce_recovery = 2131821073;

        public static int pinger_bounce_successful = 2131821074;

        public static int polygon = 2131821075;

        public static int polygon_address = 2131821076;

        public static int ports_must_differ = 2131821077;

        public static int post_down = 2131821078;

        public static int post_up = 2131821079;

        public static int pre_down = 2131821080;

        public static int pre_up = 2131821081;

        public static int prefer_ipv4 = 2131821082;

        public static int prefer_ipv6_resolution = 2131821083;

        public static int preshared_key = 2131821084;

        public static int primary_tunnel = 2131821085;

        public static int privacy_policy = 2131821086;

        public static int privacy_policy_url = 2131821087;

        public static int private_key = 2131821088;

        public static int prominent_background_location_message = 2131821089;

        public static int prominent_background_location_title = 2131821090;

        public static int provider = 2131821091;

        public static int proxy = 2131821092;

        public static int proxy_credentials = 2131821093;

        public static int proxy_settings = 2131821094;

        public static int public_key = 2131821095;

        public static int qr_scan = 2131821096;

        public static int qr_too_large_message = 2131821097;

        public static int qr_too_large_title = 2131821098;

        public static int quick_actions = 2131821099;

        public static int random = 2131821100;

        public static int range_hint = 2131821102;

        public static int reachable_template = 2131821104;

        public static int read_failed = 2131821105;

        public static int read_logs = 2131821106;

        public static int recommended_template = 2131821107;

        public static int release_notes = 2131821108;

        public static int remote_key_template = 2131821109;

        public static int remove = 2131821110;

        public static int remove_amnezia_compatibility = 2131821111;

        public static int response_packet_junk_size = 2131821112;

        public static int response_packet_magic_header = 2131821113;

        public static int restart_at_boot = 2131821114;

        public static int restart_at_boot_description = 2131821267;

        public static int restart_on_ping = 2131821115;

        public static int restarting_app = 2131821116;

        public static int restore_application = 2131821117;

        public static int restore_failed = 2131821118;

        public static int restore_success = 2131821119;

        public static int root = 2131821120;

        public static int root_accepted = 2131821121;

        public static int root_required_template = 2131821122;

        public static int rotate_keys = 2131821123;

        public static int rx_template = 2131821124;

        public static int save = 2131821125;

        public static int search = 2131821126;

        public static int sec = 2131821131;

        public static int sec_ago_template = 2131821132;

        public static int seconds = 2131821133;

        public static int security_template = 2131821134;

        public static int see_the = 2131821135;

        public static int select = 2131821136;

        public static int select_all = 2131821137;

        public static int selected = 2131821138;

        public static int selected_apps_exclude = 2131821139;

        public static int selected_apps_include = 2131821140;

        public static int server_ipv4 = 2131821141;

        public static int server_port = 2131821142;

        public static int service_running_error = 2131821143;

        public static int set_custom_ping_cooldown = 2131821144;

        public static int set_custom_ping_internal = 2131821145;

        public static int set_custom_ping_ip = 2131821146;

        public static int set_custom_ping_target = 2131821147;

        public static int set_ethernet_tunnel = 2131821148;

        public static int set_primary_tunnel = 2131821149;

        public static int settings = 2131821150;

        public static int share = 2131821151;

        public static int shizuku = 2131821152;

        public static int shizuku_not_detected = 2131821153;

        public static int show_amnezia_properties = 2131821154;

        public static int show_password = 2131821155;

        public static int show_qr = 2131821156;

        public static int show_scripts = 2131821157;

        public static int show_warp_button = 2131821158;

        public static int show_warp_button_description = 2131821159;

        public static int skip = 2131821162;

        public static int socks_5_bind_address = 2131821164;

        public static int socks_5_proxy = 2131821165;

        public static int solana = 2131821166;

        public static int solana_address = 2131821167;

        public static int sort = 2131821168;

        public static int splt_tunneling = 2131821169;

        public static int start = 2131821170;

        public static int start_auto = 2131821171;

        public static int status = 2131821175;

        public static int stellar = 2131821177;

        public static int stellar_address = 2131821178;

        public static int stop = 2131821179;

        public static int stop_auto = 2131821180;

        public static int stop_on_internet_loss = 2131821181;

        public static int stop_on_no_internet = 2131821182;

        public static int support = 2131821183;

        public static int syntax_error = 2131821185;

        public static int system = 2131821186;

        public static int system_features = 2131821187;

        public static int telegram_url = 2131821189;

        public static int thank_you = 2131821191;

        public static int timeout_all_attempts = 2131821192;

        public static int transport_packet_magic_header = 2131821195;

        public static int tron = 2131821196;

        public static int tron_address = 2131821197;

        public static int trusted_ssid_value_description = 2131821198;

        public static int trusted_wifi_names = 2131821199;

        public static int tunnel = 2131821200;

        public static int tunnel_control = 2131821201;

        public static int tunnel_error_template = 2131821202;

        public static int tunnel_item_description = 2131821203;

        public static int tunnel_mobile_data = 2131821204;

        public static int tunnel_monitoring = 2131821205;

        public static int tunnel_name = 2131821206;

        public static int tunnel_name_taken = 2131821207;

        public static int tunnel_on_ethernet = 2131821208;

        public static int tunnel_on_wifi = 2131821209;

        public static int tunnel_ping_interval = 2131821210;

        public static int tunnel_running = 2131821211;

        public static int tunnel_specific_settings = 2131821212;

        public static int tunnel_starting = 2131821213;

        public static int tunnels = 2131821214;

        public static int turn_off_tunnel = 2131821215;

        public static int turn_on_tunnel = 2131821216;

        public static int tx_template = 2131821217;

        public static int underload_packet_magic_header = 2131821218;

        public static int unknown_attribute = 2131821219;

        public static int unknown_error = 2131821220;

        public static int unknown_section = 2131821221;

        public static int unsure_how = 2131821222;

        public static int update_available = 2131821223;

        public static int update_check_failed = 2131821224;

        public static int update_check_unsupported = 2131821225;

        public static int update_download_failed = 2131821226;

        public static int use_android_recommended = 2131821227;

        public static int use_deprecated_wifi_api = 2131821228;

        public static int use_kernel = 2131821229;

        public static int use_root_shell_for_wifi = 2131821230;

        public static int use_shell_via_shizuku = 2131821231;

        public static int use_tunnel_on_wifi_name = 2131821232;

        public static int use_wildcards = 2131821233;

        public static int username = 2131821234;

        public static int userspace = 2131821235;

        public static int version = 2131821236;

        public static int version_template = 2131821237;

        public static int vpn = 2131821238;

        public static int vpn_channel_description = 2131821239;

        public static int vpn_channel_id = 2131821240;

        public static int vpn_channel_name = 2131821241;

        public static int vpn_connection_active = 2131821242;

        public static int vpn_connections_active = 2131821243;

        public static int vpn_denied_dialog_title = 2131821244;

        public static int vpn_kill_switch = 2131821245;

        public static int vpn_off = 2131821246;

        public static int vpn_on = 2131821247;

        public static int vpn_permission_denied_message = 2131821248;

        public static int vpn_settings = 2131821250;

        public static int warning = 2131821251;

        public static int warp_description = 2131821252;

        public static int warp_generation_cooldown = 2131821253;

        public static int warp_generation_success = 2131821254;

        public static int wifi_detection_method = 2131821255;

        public static int wifi_name_template = 2131821256;

        public static int wifi_name_via_shell = 2131821257;

        public static int wildcards_active = 2131821258;

        public static int wireguard = 2131821259;

        public static int wownero = 2131821260;

        public static int wownero_address = 2131821261;

        public static int yes = 2131821262;

        public static int zano = 2131821263;

        public static int zano_address = 2131821264;

        public static int zcash = 2131821265;

        public static int zcash_address = 2131821266;

    }

    public static final class style {
        private style() {
        }

        public static int Theme_App_Start = 2131886614;

        public static int Theme_WireguardAutoTunnel = 2131886723;

    }

    public static final class xml {
        private xml() {
        }

        public static int _generated_res_locale_config = 2132017152;

        public static int backup_rules = 2132017153;

        public static int data_extraction_rules = 2132017154;

        public static int file_paths = 2132017155;

    }
}
