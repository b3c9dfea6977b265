package com.pos.mpos;

/** Resource ids of this project's resources. */
public final class R {

    /**
     * Private constructors here and in each nested class keep these holders static-only, so they
     * are never instantiated.
     */
    private R() {
    }

    public static final class color {

        private color() {
        }

        /**
         * The fields are not final, so they are not compile-time constants. Users read the current
         * value at run time instead of a copy inlined at build.
         */
        public static int ic_launcher_background = 0x7f060052;
    }

    public static final class drawable {

        private drawable() {
        }

        /**
         * This shares its name with color.ic_launcher_background but is a separate resource with
         * its own id. The enclosing class decides which one is meant.
         */
        public static int ic_launcher_background = 0x7f080196;
        public static int launch_background = 0x7f0801ae;
    }

    public static final class mipmap {

        private mipmap() {
        }

        /**
         * Each id must match the build's generated resource table. A stale value returns another
         * resource or throws Resources.NotFoundException.
         */
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_foreground = 0x7f0e0001;
        public static int ic_launcher_round = 0x7f0e0002;
    }

    public static final class string {

        private string() {
        }

        public static int blovedream_Instruction_error = 0x7f100059;
        public static int blovedream_abnormal_black_mark_detection = 0x7f10005a;
        public static int blovedream_barcode_error = 0x7f10005b;
        public static int blovedream_content = 0x7f10005c;
        public static int blovedream_data_is_invalid = 0x7f10005d;
        public static int blovedream_density = 0x7f10005e;
        public static int blovedream_density_outofrange = 0x7f10005f;
        public static int blovedream_device_busy = 0x7f100060;
        public static int blovedream_device_is_not_turned_on = 0x7f100061;
        public static int blovedream_distance_invalid = 0x7f100062;
        public static int blovedream_error_printing_barcode = 0x7f100063;
        public static int blovedream_error_printing_bitmap = 0x7f100064;
        public static int blovedream_error_printing_qrcode = 0x7f100065;
        public static int blovedream_high_temperature = 0x7f100066;
        public static int blovedream_illegal_concentrationr = 0x7f100067;
        public static int blovedream_input_parameter_error = 0x7f100068;
        public static int blovedream_low_electricity = 0x7f100069;
        public static int blovedream_mac_check_error = 0x7f10006a;
        public static int blovedream_moving_paper = 0x7f10006b;
        public static int blovedream_no_data = 0x7f10006c;
        public static int blovedream_no_img = 0x7f10006d;
        public static int blovedream_no_paper = 0x7f10006e;
        public static int blovedream_number_check = 0x7f10006f;
        public static int blovedream_overtime = 0x7f100070;
        public static int blovedream_parameter_error = 0x7f100071;
        public static int blovedream_print_bitmap_width_overflow = 0x7f100072;
        public static int blovedream_print_error = 0x7f100073;
        public static int blovedream_print_now = 0x7f100074;
        public static int blovedream_print_success = 0x7f100075;
        public static int blovedream_print_text_error = 0x7f100076;
        public static int blovedream_reset_completed = 0x7f100077;
        public static int blovedream_result_already_exists = 0x7f100078;
        public static int blovedream_str = 0x7f100079;
        public static int blovedream_unknown_error = 0x7f10007a;
        /**
         * These ids refer to Firebase and Google API settings stored as string resources.
         */
        public static int default_web_client_id = 0x7f1000dc;
        public static int firebase_database_url = 0x7f1000e5;
        public static int gcm_defaultSenderId = 0x7f1000e6;
        public static int google_api_key = 0x7f1000e7;
        public static int google_app_id = 0x7f1000e8;
        public static int google_crash_reporting_api_key = 0x7f1000e9;
        public static int google_storage_bucket = 0x7f1000ea;
        public static int project_id = 0x7f100185;
    }

    public static final class style {

        private style() {
        }

        public static int LaunchTheme = 0x7f1100b9;
        public static int NormalTheme = 0x7f1100ba;
    }
}
