package com.aldetro.ins24;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int black_pale = 2131034146;
        public static final int red_200 = 2131034840;
        public static final int red_400 = 2131034841;
        public static final int white = 2131034856;

        private color() {
        }
    }

    public static final class drawable {
        public static final int backgroundv2 = 2131165306;
        public static final int ic_launcher_background = 2131165324;
        public static final int ic_launcher_foreground = 2131165325;

        private drawable() {
        }
    }

    public static final class id {
        public static final int add_note = 2131230791;
        public static final int add_note_encrypted1 = 2131230792;
        public static final int add_note_encrypted2 = 2131230793;
        public static final int emptyTv = 2131230897;
        public static final int note_EditText = 2131231037;
        public static final int note_viewText = 2131231038;
        public static final int notesTV = 2131231039;
        public static final int notes_ListView = 2131231040;
        public static final int relativeLayout = 2131231070;
        public static final int save_note = 2131231079;
        public static final int textView = 2131231175;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int activity_note_apiactivity = 2131427357;
        public static final int activity_note_editor = 2131427358;
        public static final int activity_note_view = 2131427359;
        public static final int custom_note_row = 2131427361;
        public static final int custom_note_row_encrypted = 2131427362;

        private layout() {
        }
    }

    public static final class menu {
        public static final int add_note_menu = 2131558400;
        public static final int save_note_menu = 2131558401;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755036;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Ins24 = 2131821086;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
