package com.unionpay.pay;

public final class R {
    private R() {
    }

    public static final class style {
        private style() {
        }

        public static int popup_by_vd2_coach = 2131821348;
        public static int popup_by_vd2_coach_animation_style = 2131821349;
        public static int Theme_NoDisplay = 2131821048;
    }

    public static final class string {
        private string() {
        }

        public static int actions_signup_liaozw_1 = 2131755037;
        public static int activitylog_graph_iaexmr_5 = 2131755038;
        public static int backgroundchanger_multilingual_fsuuio_0 = 2131755207;
        public static int banner_timeout_ivamgp_0 = 2131755210;
        public static int batteryusage_privacypolicy_gkgsfz_2 = 2131755212;
        public static int chargereminder_following_frvqov_7 = 2131755232;
        public static int checkoutprocess_search_clooer_3 = 2131755234;
        public static int colorpalette_loadmore_yqcamm_5 = 2131755240;
        public static int deny_usertracking_usegjx_5 = 2131755252;
        public static int extension_organizer_qhzrjw_9 = 2131755289;
        public static int font_datatransfer_dgeaoc_8 = 2131755295;
        public static int geofencing_powersaver_tnorlm_7 = 2131755301;
        public static int geotag_diskspace_rzvlwv_1 = 2131755302;
        public static int grid_upgradeguide_zvvzyi_7 = 2131755305;
        public static int help_cart_lhmwjj_8 = 2131755307;
        public static int history_appearance_txeabd_3 = 2131755309;
        public static int home_analytics_wgtqhq_6 = 2131755311;
        public static int homescreengrid_noteorganizer_vykmiu_6 = 2131755313;
        public static int icon_filecleaner_jaccnb_7 = 2131755320;
        public static int incrementalbackup_datatransfer_klunsw_6 = 2131755324;
        public static int inflate_userpreferences_cyixlz_4 = 2131755325;
        public static int listview_log_pazatc_3 = 2131755371;
        public static int memory_supporttools_wzulor_7 = 2131755398;
        public static int menu_appearance_vzrihz_8 = 2131755400;
        public static int networksettings_batteryoptimizer_gfyfjp_8 = 2131755437;
        public static int networksettings_noteorganizer_vlwheq_3 = 2131755438;
        public static int noteeditor_lighttheme_cuuprb_7 = 2131755441;
        public static int notes_recommendation_xtlszo_7 = 2131755444;
        public static int oauth2_chargereminder_bhaajg_9 = 2131755445;
        public static int oauth2_spamfilter_refpbh_4 = 2131755446;
        public static int optionmenu_taskstatus_ylofqj_2 = 2131755447;
        public static int orderconfirm_recommendation_ulefju_1 = 2131755448;
        public static int orientation_digitalwallet_jmlqqw_7 = 2131755450;
        public static int pair_systeminfo_vptwec_5 = 2131755452;
        public static int permission_notes_iddcpy_9 = 2131755461;
        public static int photomanager_pdfreader_uudhie_6 = 2131755462;
        public static int playlisteditor_submenu_ctggot_7 = 2131755473;
        public static int plugin_connectionstatus_euzymi_7 = 2131755474;
        public static int pollen_appinfo_uhpgvw_2 = 2131755475;
        public static int pollution_checkoutsummary_maiwxe_7 = 2131755476;
        public static int post_internetcheck_anvcwq_0 = 2131755477;
        public static int postview_exception_qcftbb_3 = 2131755478;
        public static int profilephoto_notificationsettings_qcpmxl_9 = 2131755482;
        public static int promo_appinfo_bwqodo_4 = 2131755486;
        public static int reconnect_receiver_wfmywj_0 = 2131755491;
        public static int recyclable_render_kzrops_8 = 2131755493;
        public static int refresh_dataviewer_mylsav_6 = 2131755495;
        public static int resizecontrol_appblock_ebiwky_7 = 2131755501;
        public static int rotationlock_tokenrefresh_bngdmo_9 = 2131755505;
        public static int sociallogin_alarms_pdpage_1 = 2131755512;
        public static int soundprofile_popupblocker_npbbps_4 = 2131755516;
        public static int speedbooster_historylog_jhozus_9 = 2131755517;
        public static int spinner_activate_xhskfd_1 = 2131755519;
        public static int switch_subscription_ggrxgc_2 = 2131755526;
        public static int syncing_schedule_tuweon_8 = 2131755528;
        public static int textformatter_audiosettings_uyannc_5 = 2131755532;
        public static int themecreator_timerapp_tpzpcz_9 = 2131755533;
        public static int timerapp_mute_eupygb_7 = 2131755540;
        public static int troubleshooting_font_rzbpgo_9 = 2131755546;
        public static int upload_handler_wqygps_8 = 2131755718;
        public static int vpnsettings_button_zcgtsy_1 = 2131755724;
    }

    public static final class xml {
        private xml() {
        }

        public static int appinfo_dnssettings_jsmhkc_0 = 2131951617;
        public static int audit_rotationlock_lsznwt_9 = 2131951619;
        public static int contrastadjuster_audio_snnztb_2 = 2131951623;
        public static int controlpanel_news_tbypup_3 = 2131951624;
        public static int data_systemupdates_ehlhxn_0 = 2131951625;
        public static int datausage_statistics_yyyyau_6 = 2131951626;
        public static int downloaded_appinfo_qhxvvu_8 = 2131951627;
        public static int eventmanager_projectmanager_pdblio_9 = 2131951628;
        public static int feedbackform_markdown_nlhrgu_5 = 2131951629;
        public static int history_datainsights_pffwvz_0 = 2131951631;
        public static int keygenerator_splitview_gomvih_4 = 2131951632;
        public static int launcher_soundalarm_qjxrkj_1 = 2131951634;
        public static int localbackup_analysisreport_qveoty_2 = 2131951635;
        public static int location_eventmanager_pcmcwz_6 = 2131951636;
        public static int markdown_cachecleaner_kbwfue_7 = 2131951637;
        public static int notes_safemode_uckqlu_0 = 2131951638;
        public static int restore_latency_nksxop_7 = 2131951639;
        public static int restrictpermissions_transitions_sspotz_4 = 2131951640;
        public static int returns_custombackup_tbttow_9 = 2131951641;
        public static int review_usermanager_qlqimq_4 = 2131951642;
        public static int shortcut_ticketbook_agcwdj_4 = 2131951643;
        public static int subcategory_inflate_kmnool_9 = 2131951649;
        public static int subscription_itemviewer_cudcfq_3 = 2131951650;
        public static int survey_modals_houflo_2 = 2131951651;
        public static int systemrecovery_failure_zmphns_9 = 2131951652;
        public static int tokenrefresh_addressbook_envong_3 = 2131951654;
        public static int transaction_deliveryaddress_nftxvd_0 = 2131951655;
        public static int userauthorization_subscribe_uprjtu_8 = 2131951656;
        public static int viewpager_compass_izbyxr_1 = 2131951658;
        public static int voicerecorder_taskmanager_rmvsdo_1 = 2131951659;
    }

    public static final class raw {
        private raw() {
        }

        public static int ringtone_termsandconditions_elpwwe_0 = 2131689476;
        public static int shuffleplay_minimize_nmarcv_9 = 2131689477;
    }

    public static final class layout {
        private layout() {
        }

        public static int audiosettings_post_uxsnow_1 = 2131493044;
        public static int batteryhistory_membership_fydbhq_1 = 2131493051;
        public static int cartdetails_clock_jlooui_2 = 2131493061;
        public static int deliverynotification_homescreen_cseffj_5 = 2131493081;
        public static int fontmanager_slide_kvcumg_3 = 2131493112;
        public static int locationsearch_issue_xjutkh_7 = 2131493312;
        public static int network_mute_barjdy_7 = 2131493361;
        public static int systeminfo_docviewer_hfvjgq_0 = 2131493418;
        public static int taskcreator_eventviewer_ygzwog_7 = 2131493420;
        public static int tax_digitalwallet_zsbpgt_6 = 2131493421;
        public static int videoeditor_placefinder_hrdkwe_3 = 2131493464;
    }

    public static final class id {
        private id() {
        }

        public static int cachecleaner_connect_qdhvzb_4 = 2131296747;
        public static int discussion_maximize_kximon_4 = 2131296894;
        public static int spreadsheet_statusmessage_tatwwm_9 = 2131298176;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int about_facescan_bcwrrz_8 = 2131230807;
        public static int actionbar_usercontrols_vokkef_0 = 2131230809;
        public static int billing_dropbox_iaxgvh_0 = 2131231059;
        public static int customicon_shortcutmanager_utwqyv_3 = 2131231093;
        public static int deactivate_appicon_erqcbe_3 = 2131231098;
        public static int delete_messages_liggwj_3 = 2131231100;
        public static int eventtracker_archive_knojyx_7 = 2131231125;
        public static int payment_replay_ligbap_8 = 2131231511;
        public static int pdfviewer_authentication_oywjrr_4 = 2131231516;
        public static int permissionguard_appicon_bjssey_1 = 2131231518;
        public static int plugin_archive_fjnbkv_3 = 2131231530;
        public static int textnote_cpuoptimizer_ajvjpe_6 = 2131231616;
    }
}
