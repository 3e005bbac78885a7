package com.google.example.games.mainlibproj;

public final class R {
    public static final class attr {
        public static int buttonSize=0x7f010003;
        public static int circleCrop=0x7f010002;
        public static int colorScheme=0x7f010004;
        public static int imageAspectRatio=0x7f010001;
        public static int imageAspectRatioAdjust=0x7f010000;
        public static int scopeUris=0x7f010005;
    }
    public static final class color {
        public static int common_action_bar_splitter=0x7f060008;
        public static int common_google_signin_btn_text_dark=0x7f060011;
        public static int common_google_signin_btn_text_dark_default=0x7f060009;
        public static int common_google_signin_btn_text_dark_disabled=0x7f06000b;
        public static int common_google_signin_btn_text_dark_focused=0x7f06000c;
        public static int common_google_signin_btn_text_dark_pressed=0x7f06000a;
        public static int common_google_signin_btn_text_light=0x7f060012;
        public static int common_google_signin_btn_text_light_default=0x7f06000d;
        public static int common_google_signin_btn_text_light_disabled=0x7f06000f;
        public static int common_google_signin_btn_text_light_focused=0x7f060010;
        public static int common_google_signin_btn_text_light_pressed=0x7f06000e;
        public static int common_plus_signin_btn_text_dark=0x7f060013;
        public static int common_plus_signin_btn_text_dark_default=0x7f060000;
        public static int common_plus_signin_btn_text_dark_disabled=0x7f060002;
        public static int common_plus_signin_btn_text_dark_focused=0x7f060003;
        public static int common_plus_signin_btn_text_dark_pressed=0x7f060001;
        public static int common_plus_signin_btn_text_light=0x7f060014;
        public static int common_plus_signin_btn_text_light_default=0x7f060004;
        public static int common_plus_signin_btn_text_light_disabled=0x7f060006;
        public static int common_plus_signin_btn_text_light_focused=0x7f060007;
        public static int common_plus_signin_btn_text_light_pressed=0x7f060005;
    }
    public static final class drawable {
        public static int app_banner=0x7f020000;
        public static int app_icon=0x7f020001;
        public static int common_full_open_on_phone=0x7f020002;
        public static int common_google_signin_btn_icon_dark=0x7f020003;
        public static int common_google_signin_btn_icon_dark_disabled=0x7f020004;
        public static int common_google_signin_btn_icon_dark_focused=0x7f020005;
        public static int common_google_signin_btn_icon_dark_normal=0x7f020006;
        public static int common_google_signin_btn_icon_dark_pressed=0x7f020007;
        public static int common_google_signin_btn_icon_light=0x7f020008;
        public static int common_google_signin_btn_icon_light_disabled=0x7f020009;
        public static int common_google_signin_btn_icon_light_focused=0x7f02000a;
        public static int common_google_signin_btn_icon_light_normal=0x7f02000b;
        public static int common_google_signin_btn_icon_light_pressed=0x7f02000c;
        public static int common_google_signin_btn_text_dark=0x7f02000d;
        public static int common_google_signin_btn_text_dark_disabled=0x7f02000e;
        public static int common_google_signin_btn_text_dark_focused=0x7f02000f;
        public static int common_google_signin_btn_text_dark_normal=0x7f020010;
        public static int common_google_signin_btn_text_dark_pressed=0x7f020011;
        public static int common_google_signin_btn_text_light=0x7f020012;
        public static int common_google_signin_btn_text_light_disabled=0x7f020013;
        public static int common_google_signin_btn_text_light_focused=0x7f020014;
        public static int common_google_signin_btn_text_light_normal=0x7f020015;
        public static int common_google_signin_btn_text_light_pressed=0x7f020016;
        public static int common_ic_googleplayservices=0x7f020017;
        public static int common_plus_signin_btn_icon_dark=0x7f020018;
        public static int common_plus_signin_btn_icon_dark_disabled=0x7f020019;
        public static int common_plus_signin_btn_icon_dark_focused=0x7f02001a;
        public static int common_plus_signin_btn_icon_dark_normal=0x7f02001b;
        public static int common_plus_signin_btn_icon_dark_pressed=0x7f02001c;
        public static int common_plus_signin_btn_icon_light=0x7f02001d;
        public static int common_plus_signin_btn_icon_light_disabled=0x7f02001e;
        public static int common_plus_signin_btn_icon_light_focused=0x7f02001f;
        public static int common_plus_signin_btn_icon_light_normal=0x7f020020;
        public static int common_plus_signin_btn_icon_light_pressed=0x7f020021;
        public static int common_plus_signin_btn_text_dark=0x7f020022;
        public static int common_plus_signin_btn_text_dark_disabled=0x7f020023;
        public static int common_plus_signin_btn_text_dark_focused=0x7f020024;
        public static int common_plus_signin_btn_text_dark_normal=0x7f020025;
        public static int common_plus_signin_btn_text_dark_pressed=0x7f020026;
        public static int common_plus_signin_btn_text_light=0x7f020027;
        public static int common_plus_signin_btn_text_light_disabled=0x7f020028;
        public static int common_plus_signin_btn_text_light_focused=0x7f020029;
        public static int common_plus_signin_btn_text_light_normal=0x7f02002a;
        public static int common_plus_signin_btn_text_light_pressed=0x7f02002b;
        public static int ic_plusone_medium_off_client=0x7f02002c;
        public static int ic_plusone_small_off_client=0x7f02002d;
        public static int ic_plusone_standard_off_client=0x7f02002e;
        public static int ic_plusone_tall_off_client=0x7f02002f;
        public static int unityads_background_button_pause=0x7f020030;
        public static int unityads_icon_play=0x7f020031;
        public static int unityads_icon_speaker_base=0x7f020032;
        public static int unityads_icon_speaker_triangle=0x7f020033;
        public static int unityads_icon_speaker_waves=0x7f020034;
    }
    public static final class id {
        public static int adjust_height=0x7f080000;
        public static int adjust_width=0x7f080001;
        public static int auto=0x7f080006;
        public static int dark=0x7f080007;
        public static int icon_only=0x7f080003;
        public static int light=0x7f080008;
        public static int none=0x7f080002;
        public static int standard=0x7f080004;
        public static int unityAdsAudioToggleView=0x7f080013;
        public static int unityAdsMuteButtonSpeakerWaves=0x7f080009;
        public static int unityAdsMuteButtonSpeakerX=0x7f08000a;
        public static int unityAdsPauseButton=0x7f08000b;
        public static int unityAdsVideoBufferingText=0x7f08000e;
        public static int unityAdsVideoCountDown=0x7f08000f;
        public static int unityAdsVideoSkipText=0x7f08000d;
        public static int unityAdsVideoTimeLeftPrefix=0x7f080010;
        public static int unityAdsVideoTimeLeftSuffix=0x7f080012;
        public static int unityAdsVideoTimeLeftText=0x7f080011;
        public static int unityAdsVideoView=0x7f08000c;
        public static int wide=0x7f080005;
    }
    public static final class integer {
        public static int google_play_services_version=0x7f050000;
    }
    public static final class layout {
        public static int unityads_button_audio_toggle=0x7f030000;
        public static int unityads_button_pause=0x7f030001;
        public static int unityads_view_video_paused=0x7f030002;
        public static int unityads_view_video_play=0x7f030003;
    }
    public static final class string {
        public static int app_name=0x7f040029;
        public static int auth_google_play_services_client_facebook_display_name=0x7f04000b;
        public static int auth_google_play_services_client_google_display_name=0x7f04000a;
        public static int common_google_play_services_api_unavailable_text=0x7f040022;
        public static int common_google_play_services_enable_button=0x7f040014;
        public static int common_google_play_services_enable_text=0x7f040013;
        public static int common_google_play_services_enable_title=0x7f040012;
        public static int common_google_play_services_install_button=0x7f040011;
        public static int common_google_play_services_install_text_phone=0x7f04000f;
        public static int common_google_play_services_install_text_tablet=0x7f040010;
        public static int common_google_play_services_install_title=0x7f04000e;
        public static int common_google_play_services_invalid_account_text=0x7f04001d;
        public static int common_google_play_services_invalid_account_title=0x7f04001c;
        public static int common_google_play_services_network_error_text=0x7f04001b;
        public static int common_google_play_services_network_error_title=0x7f04001a;
        public static int common_google_play_services_notification_ticker=0x7f04000d;
        public static int common_google_play_services_restricted_profile_text=0x7f040026;
        public static int common_google_play_services_restricted_profile_title=0x7f040025;
        public static int common_google_play_services_sign_in_failed_text=0x7f040024;
        public static int common_google_play_services_sign_in_failed_title=0x7f040023;
        public static int common_google_play_services_unknown_issue=0x7f04000c;
        public static int common_google_play_services_unsupported_text=0x7f04001f;
        public static int common_google_play_services_unsupported_title=0x7f04001e;
        public static int common_google_play_services_update_button=0x7f040020;
        public static int common_google_play_services_update_text=0x7f040016;
        public static int common_google_play_services_update_title=0x7f040015;
        public static int common_google_play_services_updating_text=0x7f040019;
        public static int common_google_play_services_updating_title=0x7f040018;
        public static int common_google_play_services_wear_update_text=0x7f040017;
        public static int common_open_on_phone=0x7f040021;
        public static int common_signin_button_text=0x7f040027;
        public static int common_signin_button_text_long=0x7f040028;
        public static int unityads_buffering_text=0x7f040003;
        public static int unityads_default_video_length_text=0x7f040009;
        public static int unityads_lib_name=0x7f040000;
        public static int unityads_mute_character=0x7f040002;
        public static int unityads_skip_video_prefix=0x7f040006;
        public static int unityads_skip_video_suffix=0x7f040007;
        public static int unityads_skip_video_text=0x7f040008;
        public static int unityads_tap_to_continue=0x7f040001;
        public static int unityads_video_end_prefix=0x7f040004;
        public static int unityads_video_end_suffix=0x7f040005;
    }
    public static final class style {
        public static int UnityThemeSelector=0x7f070000;
    }
    public static final class styleable {
        public static final int[] LoadingImageView={ 0x7f010000, 0x7f010001, 0x7f010002 };
        public static int LoadingImageView_circleCrop=2;
        public static int LoadingImageView_imageAspectRatio=1;
        public static int LoadingImageView_imageAspectRatioAdjust=0;
        public static final int[] SignInButton={ 0x7f010003, 0x7f010004, 0x7f010005 };
        public static int SignInButton_buttonSize=0;
        public static int SignInButton_colorScheme=1;
        public static int SignInButton_scopeUris=2;
    }
}
