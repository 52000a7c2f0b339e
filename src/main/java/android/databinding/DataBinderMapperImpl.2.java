package android.databinding;

import android.view.View;

import com.vallatec.mengxi.R;

/**
 * Resolves the string tags on bound layouts to R.layout ids, and numeric binding ids to their
 * names. Both lookups return a neutral value, 0 or null, on no match instead of throwing.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public int getLayoutId(String tag) {
    // Switching on a null String throws NullPointerException in Java, so this check must stay
    // ahead of the switch. A null tag gets the same 0 as an unknown one.
    if (tag == null) {
      return 0;
    }
    // The match is exact and case-sensitive, and each tag has the form "layout/" + layout name +
    // "_0". A tag without the prefix, with another suffix such as "_1", or spelled even slightly
    // differently falls through to 0. The order of the cases does not affect the result, so
    // entries can be added anywhere.
    switch(tag) {
      case  "layout/dialog_family_dedicate_0": {
        return R.layout.dialog_family_dedicate;
      }
      case  "layout/item_image_0": {
        return R.layout.item_image;
      }
      case  "layout/dialog_my_user_info_0": {
        return R.layout.dialog_my_user_info;
      }
      // fragment_person, fragment_person_kaihei and fragment_person_acty are matched separately.
      // The shared prefix plays no part in the lookup.
      case  "layout/fragment_person_0": {
        return R.layout.fragment_person;
      }
      case  "layout/activity_chat_room_0": {
        return R.layout.activity_chat_room;
      }
      case  "layout/fragment_family_ranking_list_type_0": {
        return R.layout.fragment_family_ranking_list_type;
      }
      case  "layout/dialog_home_me_right_menu_0": {
        return R.layout.dialog_home_me_right_menu;
      }
      case  "layout/activity_forget_psw_0": {
        return R.layout.activity_forget_psw;
      }
      case  "layout/item_family_setting_item_0": {
        return R.layout.item_family_setting_item;
      }
      case  "layout/activity_buglyupgrade_0": {
        return R.layout.activity_buglyupgrade;
      }
      case  "layout/dialog_all_service_fortune_cat_0": {
        return R.layout.dialog_all_service_fortune_cat;
      }
      case  "layout/fragment_circle_find_0": {
        return R.layout.fragment_circle_find;
      }
      case  "layout/item_help_voice_0": {
        return R.layout.item_help_voice;
      }
      // The "tk_" layouts are matched like any other name. tk_item_circle_comment and
      // item_circle_comment resolve to different ids.
      case  "layout/tk_item_circle_comment_0": {
        return R.layout.tk_item_circle_comment;
      }
      case  "layout/item_bill_record_0": {
        return R.layout.item_bill_record;
      }
      case  "layout/activity_nim_team_set_0": {
        return R.layout.activity_nim_team_set;
      }
      case  "layout/item_circle_0": {
        return R.layout.item_circle;
      }
      // The spelling in the string must stay identical to the layout name in R.layout. An edit to
      // one side alone sends this tag to 0.
      case  "layout/fragment_public_chat_hall_my_mesage_0": {
        return R.layout.fragment_public_chat_hall_my_mesage;
      }
      case  "layout/activity_privacy_policy_0": {
        return R.layout.activity_privacy_policy;
      }
      case  "layout/item_silver_record_settle_0": {
        return R.layout.item_silver_record_settle;
      }
      case  "layout/fragment_chatroom_game_main_0": {
        return R.layout.fragment_chatroom_game_main;
      }
      case  "layout/fragment_circle_plaza_0": {
        return R.layout.fragment_circle_plaza;
      }
      case  "layout/item_personal_gift_0": {
        return R.layout.item_personal_gift;
      }
      case  "layout/activity_box_buy_tickets_0": {
        return R.layout.activity_box_buy_tickets;
      }
      case  "layout/activity_family_verify_0": {
        return R.layout.activity_family_verify;
      }
      // The "_ny" layouts are separate resources from their plain counterparts, e.g.
      // list_item_vip_price_record at its own case. Each pair needs two cases.
      case  "layout/list_item_vip_price_record_ny_0": {
        return R.layout.list_item_vip_price_record_ny;
      }
      case  "layout/item_add_team_member_0": {
        return R.layout.item_add_team_member;
      }
      case  "layout/item_gift_room_show_0": {
        return R.layout.item_gift_room_show;
      }
      case  "layout/dialog_box_help_0": {
        return R.layout.dialog_box_help;
      }
      case  "layout/dialog_bottom_gift_0": {
        return R.layout.dialog_bottom_gift;
      }
      case  "layout/activity_room_title_edit_0": {
        return R.layout.activity_room_title_edit;
      }
      case  "layout/item_dynamic_top_topic_0": {
        return R.layout.item_dynamic_top_topic;
      }
      case  "layout/item_gift_mic_user_0": {
        return R.layout.item_gift_mic_user;
      }
      case  "layout/fragment_me_0": {
        return R.layout.fragment_me;
      }
      case  "layout/fragment_pk_0": {
        return R.layout.fragment_pk;
      }
      case  "layout/dialog_install_0": {
        return R.layout.dialog_install;
      }
      case  "layout/activity_personal_gift_0": {
        return R.layout.activity_personal_gift;
      }
      // No prefix matching is done. item_pk_user, item_pk_user_two, item_pk_user_small and
      // item_pk_user_two_small each need their own case.
      case  "layout/item_pk_user_0": {
        return R.layout.item_pk_user;
      }
      case  "layout/activity_drafts_0": {
        return R.layout.activity_drafts;
      }
      case  "layout/activity_gold_box_0": {
        return R.layout.activity_gold_box;
      }
      // Layout names need not start with activity, fragment, dialog or item. Any name works as
      // long as the tag is "layout/" + name + "_0".
      case  "layout/wheel_surf_fragment_room_common_0": {
        return R.layout.wheel_surf_fragment_room_common;
      }
      case  "layout/activity_record_0": {
        return R.layout.activity_record;
      }
      case  "layout/item_pk_user_two_0": {
        return R.layout.item_pk_user_two;
      }
      case  "layout/activity_team_management_0": {
        return R.layout.activity_team_management;
      }
      case  "layout/item_silver_record_gift_0": {
        return R.layout.item_silver_record_gift;
      }
      case  "layout/item_interact_record_0": {
        return R.layout.item_interact_record;
      }
      case  "layout/activity_dynamic_topic_detail_0": {
        return R.layout.activity_dynamic_topic_detail;
      }
      case  "layout/activity_publish_0": {
        return R.layout.activity_publish;
      }
      case  "layout/dialog_gold_more_sheet_0": {
        return R.layout.dialog_gold_more_sheet;
      }
      case  "layout/item_family_account_0": {
        return R.layout.item_family_account;
      }
      case  "layout/items_diamond_bill_records_0": {
        return R.layout.items_diamond_bill_records;
      }
      case  "layout/activity_lucky_money_creation_0": {
        return R.layout.activity_lucky_money_creation;
      }
      case  "layout/fragment_home_dynamic_0": {
        return R.layout.fragment_home_dynamic;
      }
      case  "layout/item_recyclerview_game_result_0": {
        return R.layout.item_recyclerview_game_result;
      }
      case  "layout/fragment_diamond_box_prize_record_0": {
        return R.layout.fragment_diamond_box_prize_record;
      }
      case  "layout/activity_setting_0": {
        return R.layout.activity_setting;
      }
      case  "layout/item_family_member_item_0": {
        return R.layout.item_family_member_item;
      }
      // The tag must carry the layout file name exactly as spelled. Renaming the file without
      // changing this string, or the other way round, makes the lookup fall through to 0.
      case  "layout/fragment_xrexylerview_0": {
        return R.layout.fragment_xrexylerview;
      }
      case  "layout/activity_room_manager_0": {
        return R.layout.activity_room_manager;
      }
      case  "layout/activity_circle_detail_0": {
        return R.layout.activity_circle_detail;
      }
      case  "layout/fragment_circle_content_0": {
        return R.layout.fragment_circle_content;
      }
      // The all-service gift dialog comes in five layouts: the plain one plus levels one to four.
      // Each level is its own case, so adding a level means adding a case.
      case  "layout/dialog_gift_all_service_level_one_0": {
        return R.layout.dialog_gift_all_service_level_one;
      }
      // The digits are part of the layout name. "dialog_wheel_gift222_0" and "dialog_wheel_gift_0"
      // are two unrelated layouts.
      case  "layout/dialog_wheel_gift222_0": {
        return R.layout.dialog_wheel_gift222;
      }
      case  "layout/dialog_gift_all_service_level_two_0": {
        return R.layout.dialog_gift_all_service_level_two;
      }
      case  "layout/layout_head_red_0": {
        return R.layout.layout_head_red;
      }
      case  "layout/activity_recommend_users_0": {
        return R.layout.activity_recommend_users;
      }
      case  "layout/item_family_ranking_layout_0": {
        return R.layout.item_family_ranking_layout;
      }
      case  "layout/activity_my_voice_0": {
        return R.layout.activity_my_voice;
      }
      case  "layout/item_online_wealth_avar_0": {
        return R.layout.item_online_wealth_avar;
      }
      case  "layout/activity_exchange_gold_0": {
        return R.layout.activity_exchange_gold;
      }
      case  "layout/item_pk_user_small_0": {
        return R.layout.item_pk_user_small;
      }
      case  "layout/item_drafts_0": {
        return R.layout.item_drafts;
      }
      case  "layout/activity_family_list_0": {
        return R.layout.activity_family_list;
      }
      case  "layout/item_search_room_0": {
        return R.layout.item_search_room;
      }
      case  "layout/activity_room_visitor_list_0": {
        return R.layout.activity_room_visitor_list;
      }
      case  "layout/dialog_custom_wallet_0": {
        return R.layout.dialog_custom_wallet;
      }
      case  "layout/activity_circle_photo_show_0": {
        return R.layout.activity_circle_photo_show;
      }
      case  "layout/item_record_0": {
        return R.layout.item_record;
      }
      case  "layout/item_bg_0": {
        return R.layout.item_bg;
      }
      case  "layout/dialog_blind_date_join_list_0": {
        return R.layout.dialog_blind_date_join_list;
      }
      case  "layout/activity_teenager_mode_0": {
        return R.layout.activity_teenager_mode;
      }
      case  "layout/fragment_find_0": {
        return R.layout.fragment_find;
      }
      case  "layout/fragment_team_list_0": {
        return R.layout.fragment_team_list;
      }
      case  "layout/item_search_user_0": {
        return R.layout.item_search_user;
      }
      // fragment_new_me and fragment_me are unrelated cases. Both must be kept if both layouts are
      // bound.
      case  "layout/fragment_new_me_0": {
        return R.layout.fragment_new_me;
      }
      case  "layout/item_publish_image_0": {
        return R.layout.item_publish_image;
      }
      case  "layout/layout_circle_content_0": {
        return R.layout.layout_circle_content;
      }
      case  "layout/item_room_consortium_list_0": {
        return R.layout.item_room_consortium_list;
      }
      case  "layout/item_gold_record_0": {
        return R.layout.item_gold_record;
      }
      case  "layout/item_family_member_manager_list_item_0": {
        return R.layout.item_family_member_manager_list_item;
      }
      case  "layout/item_family_account_detail_0": {
        return R.layout.item_family_account_detail;
      }
      case  "layout/activity_select_friend_0": {
        return R.layout.activity_select_friend;
      }
      case  "layout/item_recyclerview_wheel_surf_magic_rank_item_0": {
        return R.layout.item_recyclerview_wheel_surf_magic_rank_item;
      }
      case  "layout/activity_visitor_0": {
        return R.layout.activity_visitor;
      }
      case  "layout/item_lucky_money_member_list_0": {
        return R.layout.item_lucky_money_member_list;
      }
      case  "layout/list_item_friend_0": {
        return R.layout.list_item_friend;
      }
      case  "layout/fragment_home_attention_0": {
        return R.layout.fragment_home_attention;
      }
      case  "layout/activity_lucky_money_detail_0": {
        return R.layout.activity_lucky_money_detail;
      }
      case  "layout/dialog_room_nameplate_0": {
        return R.layout.dialog_room_nameplate;
      }
      case  "layout/item_attention_home_0": {
        return R.layout.item_attention_home;
      }
      case  "layout/dialog_share_home_0": {
        return R.layout.dialog_share_home;
      }
      case  "layout/fragment_ranking_list_type_0": {
        return R.layout.fragment_ranking_list_type;
      }
      case  "layout/item_pk_user_two_small_0": {
        return R.layout.item_pk_user_two_small;
      }
      case  "layout/activity_decoration_store_0": {
        return R.layout.activity_decoration_store;
      }
      case  "layout/wallet_fragment_redbag_0": {
        return R.layout.wallet_fragment_redbag;
      }
      case  "layout/list_item_price_record_0": {
        return R.layout.list_item_price_record;
      }
      case  "layout/item_ranking_me_room_layout_0": {
        return R.layout.item_ranking_me_room_layout;
      }
      case  "layout/activity_my_decoration_0": {
        return R.layout.activity_my_decoration;
      }
      case  "layout/fragment_my_plate_0": {
        return R.layout.fragment_my_plate;
      }
      case  "layout/activity_family_announce_0": {
        return R.layout.activity_family_announce;
      }
      case  "layout/activity_family_edit_info_0": {
        return R.layout.activity_family_edit_info;
      }
      // "head_" and "header_" layouts follow the same tag rule as the rest. Only the full name
      // counts.
      case  "layout/head_fragment_hot_0": {
        return R.layout.head_fragment_hot;
      }
      case  "layout/dialog_pk_0": {
        return R.layout.dialog_pk;
      }
      case  "layout/item_buy_key_0": {
        return R.layout.item_buy_key;
      }
      case  "layout/fragment_home_me_dynamic_0": {
        return R.layout.fragment_home_me_dynamic;
      }
      case  "layout/fragment_recycler_view_bind_no_bg_0": {
        return R.layout.fragment_recycler_view_bind_no_bg;
      }
      case  "layout/dialog_level_up_0": {
        return R.layout.dialog_level_up;
      }
      case  "layout/item_topic_0": {
        return R.layout.item_topic;
      }
      case  "layout/layout_circle_chat_hall_text_0": {
        return R.layout.layout_circle_chat_hall_text;
      }
      case  "layout/fragment_silver_bean_income_0": {
        return R.layout.fragment_silver_bean_income;
      }
      case  "layout/activity_team_member_list_0": {
        return R.layout.activity_team_member_list;
      }
      case  "layout/dialog_fluent_mode_0": {
        return R.layout.dialog_fluent_mode;
      }
      case  "layout/fragment_room_contribute_tab_0": {
        return R.layout.fragment_room_contribute_tab;
      }
      case  "layout/item_thumb_photo_0": {
        return R.layout.item_thumb_photo;
      }
      case  "layout/item_box_jackpot_ny_0": {
        return R.layout.item_box_jackpot_ny;
      }
      case  "layout/layout_home_top_tag_0": {
        return R.layout.layout_home_top_tag;
      }
      case  "layout/item_room_consortium_selected_list_0": {
        return R.layout.item_room_consortium_selected_list;
      }
      case  "layout/item_home_hot_recommend_0": {
        return R.layout.item_home_hot_recommend;
      }
      case  "layout/activity_team_weekly_bill_search_0": {
        return R.layout.activity_team_weekly_bill_search;
      }
      case  "layout/item_red_send_record_0": {
        return R.layout.item_red_send_record;
      }
      case  "layout/activity_friend_black_list_manage_0": {
        return R.layout.activity_friend_black_list_manage;
      }
      case  "layout/fragment_search_room_0": {
        return R.layout.fragment_search_room;
      }
      case  "layout/item_family_member_list_item_0": {
        return R.layout.item_family_member_list_item;
      }
      case  "layout/fragment_silver_record_0": {
        return R.layout.fragment_silver_record;
      }
      case  "layout/dialog_new_plate_0": {
        return R.layout.dialog_new_plate;
      }
      case  "layout/activity_bills_0": {
        return R.layout.activity_bills;
      }
      case  "layout/fragment_recycler_ingot_record_0": {
        return R.layout.fragment_recycler_ingot_record;
      }
      case  "layout/item_black_record_out_0": {
        return R.layout.item_black_record_out;
      }
      case  "layout/fragment_main_home_0": {
        return R.layout.fragment_main_home;
      }
      case  "layout/fragment_search_user_0": {
        return R.layout.fragment_search_user;
      }
      case  "layout/fragment_av_room_game_0": {
        return R.layout.fragment_av_room_game;
      }
      case  "layout/dialog_box_result_0": {
        return R.layout.dialog_box_result;
      }
      case  "layout/dialog_sys_notify_0": {
        return R.layout.dialog_sys_notify;
      }
      // all_red_packet_dialog, red_packet_dialog and eft_red_packet_dialog share a suffix but are
      // matched whole. None is found through another.
      case  "layout/all_red_packet_dialog_0": {
        return R.layout.all_red_packet_dialog;
      }
      case  "layout/item_home_hot_list_0": {
        return R.layout.item_home_hot_list;
      }
      case  "layout/item_person_acty_rv_0": {
        return R.layout.item_person_acty_rv;
      }
      case  "layout/activity_team_weekly_bill_0": {
        return R.layout.activity_team_weekly_bill;
      }
      case  "layout/list_item_vip_price_record_0": {
        return R.layout.list_item_vip_price_record;
      }
      case  "layout/item_ingot_jackpot_0": {
        return R.layout.item_ingot_jackpot;
      }
      case  "layout/item_family_avatar_item_0": {
        return R.layout.item_family_avatar_item;
      }
      case  "layout/dialog_pking_0": {
        return R.layout.dialog_pking;
      }
      case  "layout/activity_silver_bean_record_0": {
        return R.layout.activity_silver_bean_record;
      }
      case  "layout/activity_family_member_0": {
        return R.layout.activity_family_member;
      }
      case  "layout/activity_add_music_list_0": {
        return R.layout.activity_add_music_list;
      }
      case  "layout/item_black_gold_record_0": {
        return R.layout.item_black_gold_record;
      }
      case  "layout/list_item_room_black_0": {
        return R.layout.list_item_room_black;
      }
      case  "layout/item_buy_ticket_ny_0": {
        return R.layout.item_buy_ticket_ny;
      }
      case  "layout/fragment_common_web_view_0": {
        return R.layout.fragment_common_web_view;
      }
      case  "layout/fragment_diamond_record_0": {
        return R.layout.fragment_diamond_record;
      }
      case  "layout/item_find_adv_0": {
        return R.layout.item_find_adv;
      }
      case  "layout/item_label_list_0": {
        return R.layout.item_label_list;
      }
      case  "layout/activity_add_team_member_search_list_0": {
        return R.layout.activity_add_team_member_search_list;
      }
      case  "layout/item_team_list_0": {
        return R.layout.item_team_list;
      }
      case  "layout/item_ranking_me_layout_0": {
        return R.layout.item_ranking_me_layout;
      }
      case  "layout/dialog_diamond_box_0": {
        return R.layout.dialog_diamond_box;
      }
      case  "layout/dialog_key_deficiency_0": {
        return R.layout.dialog_key_deficiency;
      }
      case  "layout/activity_family_account_0": {
        return R.layout.activity_family_account;
      }
      case  "layout/fragment_room_contribute_0": {
        return R.layout.fragment_room_contribute;
      }
      case  "layout/item_family_account_day_0": {
        return R.layout.item_family_account_day;
      }
      case  "layout/activity_verify_phone_0": {
        return R.layout.activity_verify_phone;
      }
      case  "layout/fragment_rexylerview_bind_0": {
        return R.layout.fragment_rexylerview_bind;
      }
      case  "layout/item_common_language_0": {
        return R.layout.item_common_language;
      }
      case  "layout/dialog_diamond_box_help_0": {
        return R.layout.dialog_diamond_box_help;
      }
      case  "layout/item_personal_medal_0": {
        return R.layout.item_personal_medal;
      }
      case  "layout/layout_refresh_rv_0": {
        return R.layout.layout_refresh_rv;
      }
      case  "layout/activity_update_team_name_0": {
        return R.layout.activity_update_team_name;
      }
      case  "layout/item_home_person_hot_0": {
        return R.layout.item_home_person_hot;
      }
      case  "layout/activity_room_show_gift_0": {
        return R.layout.activity_room_show_gift;
      }
      case  "layout/fragment_ranking_list_0": {
        return R.layout.fragment_ranking_list;
      }
      case  "layout/activity_modify_pwd_0": {
        return R.layout.activity_modify_pwd;
      }
      case  "layout/dialog_box_jackpot_0": {
        return R.layout.dialog_box_jackpot;
      }
      case  "layout/item_red_receive_record_0": {
        return R.layout.item_red_receive_record;
      }
      case  "layout/red_packet_dialog_0": {
        return R.layout.red_packet_dialog;
      }
      case  "layout/activity_preview_photo_0": {
        return R.layout.activity_preview_photo;
      }
      case  "layout/item_family_rank_0": {
        return R.layout.item_family_rank;
      }
      case  "layout/item_buy_ticket_0": {
        return R.layout.item_buy_ticket;
      }
      case  "layout/fragment_home_item_0": {
        return R.layout.fragment_home_item;
      }
      case  "layout/item_family_room_0": {
        return R.layout.item_family_room;
      }
      case  "layout/fragment_box_prize_0": {
        return R.layout.fragment_box_prize;
      }
      case  "layout/list_item_price_0": {
        return R.layout.list_item_price;
      }
      case  "layout/item_team_member_list_0": {
        return R.layout.item_team_member_list;
      }
      case  "layout/activity_input_code_0": {
        return R.layout.activity_input_code;
      }
      case  "layout/fragment_home_more_0": {
        return R.layout.fragment_home_more;
      }
      case  "layout/item_box_result_0": {
        return R.layout.item_box_result;
      }
      case  "layout/activity_room_feed_back_0": {
        return R.layout.activity_room_feed_back;
      }
      case  "layout/fragment_family_account_0": {
        return R.layout.fragment_family_account;
      }
      // dialog_diamon_box_setting is listed under exactly that name. A tag spelled like the other
      // diamond box layouts would not reach this case.
      case  "layout/dialog_diamon_box_setting_0": {
        // The tag and R.layout name match letter for letter. That match, not the meaning of the
        // name, is what the lookup depends on.
        return R.layout.dialog_diamon_box_setting;
      }
      case  "layout/dialog_wheel_gift_0": {
        return R.layout.dialog_wheel_gift;
      }
      case  "layout/activity_order_grab_0": {
        return R.layout.activity_order_grab;
      }
      case  "layout/item_topic_square_0": {
        return R.layout.item_topic_square;
      }
      case  "layout/dialog_diamond_box_jackpot_0": {
        return R.layout.dialog_diamond_box_jackpot;
      }
      case  "layout/activity_account_day_0": {
        return R.layout.activity_account_day;
      }
      case  "layout/activity_ingot_open_0": {
        return R.layout.activity_ingot_open;
      }
      case  "layout/layout_circle_info_0": {
        return R.layout.layout_circle_info;
      }
      case  "layout/dialog_user_info_0": {
        return R.layout.dialog_user_info;
      }
      case  "layout/list_item_room_visit_0": {
        return R.layout.list_item_room_visit;
      }
      case  "layout/activity_public_chat_hall_search_friends_0": {
        return R.layout.activity_public_chat_hall_search_friends;
      }
      case  "layout/activity_wheel_surf_0": {
        return R.layout.activity_wheel_surf;
      }
      case  "layout/dialog_diy_price_0": {
        return R.layout.dialog_diy_price;
      }
      case  "layout/activity_attention_home_0": {
        return R.layout.activity_attention_home;
      }
      case  "layout/dialog_room_pwd_0": {
        return R.layout.dialog_room_pwd;
      }
      case  "layout/activity_family_creat_0": {
        return R.layout.activity_family_creat;
      }
      case  "layout/activity_foot_print_0": {
        return R.layout.activity_foot_print;
      }
      case  "layout/dialog_robot_welcome_0": {
        return R.layout.dialog_robot_welcome;
      }
      case  "layout/dialog_end_win_0": {
        return R.layout.dialog_end_win;
      }
      // layout_refresh_rv_margin is a separate layout from layout_refresh_rv. A longer name is
      // never cut back to a shorter match.
      case  "layout/layout_refresh_rv_margin_0": {
        return R.layout.layout_refresh_rv_margin;
      }
      case  "layout/activity_room_bg_0": {
        return R.layout.activity_room_bg;
      }
      case  "layout/activity_logout_code_0": {
        return R.layout.activity_logout_code;
      }
      case  "layout/item_family_avatar_recommend_item_0": {
        return R.layout.item_family_avatar_recommend_item;
      }
      case  "layout/item_circle_comment_0": {
        return R.layout.item_circle_comment;
      }
      case  "layout/activity_my_family_0": {
        return R.layout.activity_my_family;
      }
      case  "layout/dialog_order_grab_setting_0": {
        return R.layout.dialog_order_grab_setting;
      }
      case  "layout/item_red_packet_detail_0": {
        return R.layout.item_red_packet_detail;
      }
      case  "layout/activity_personal_home_other_user_0": {
        return R.layout.activity_personal_home_other_user;
      }
      case  "layout/item_attention_circle_0": {
        return R.layout.item_attention_circle;
      }
      case  "layout/dialog_send_redpacket_0": {
        return R.layout.dialog_send_redpacket;
      }
      case  "layout/fragment_box_help_0": {
        return R.layout.fragment_box_help;
      }
      case  "layout/dialog_diamond_buy_ky_0": {
        return R.layout.dialog_diamond_buy_ky;
      }
      case  "layout/activity_pk_record_0": {
        return R.layout.activity_pk_record;
      }
      case  "layout/list_item_ingot_record_0": {
        return R.layout.list_item_ingot_record;
      }
      case  "layout/item_team_weekly_bill_transcation_record_0": {
        return R.layout.item_team_weekly_bill_transcation_record;
      }
      case  "layout/item_pk_mic_0": {
        return R.layout.item_pk_mic;
      }
      // fragment_family_creat1 and fragment_family_creat2 are separate layouts. The digit comes
      // before the "_0" suffix and is never read as a configuration number.
      case  "layout/fragment_family_creat1_0": {
        return R.layout.fragment_family_creat1;
      }
      case  "layout/fragment_family_creat2_0": {
        return R.layout.fragment_family_creat2;
      }
      case  "layout/fragment_family_rooms_0": {
        return R.layout.fragment_family_rooms;
      }
      case  "layout/activity_new_circle_0": {
        return R.layout.activity_new_circle;
      }
      case  "layout/activity_activity_center_0": {
        return R.layout.activity_activity_center;
      }
      case  "layout/fragment_person_kaihei_0": {
        return R.layout.fragment_person_kaihei;
      }
      case  "layout/activity_add_team_member_0": {
        return R.layout.activity_add_team_member;
      }
      case  "layout/activity_local_music_list_0": {
        return R.layout.activity_local_music_list;
      }
      case  "layout/dialog_circle_report_0": {
        return R.layout.dialog_circle_report;
      }
      case  "layout/item_home_me_dynamic_circle_0": {
        return R.layout.item_home_me_dynamic_circle;
      }
      case  "layout/item_wheel_merber_0": {
        // The key is the layout name as it stands. A differently spelled tag for the same screen
        // would not match.
        return R.layout.item_wheel_merber;
      }
      case  "layout/dialog_ingot_one_prize_0": {
        return R.layout.dialog_ingot_one_prize;
      }
      case  "layout/dialog_pub_head_line_0": {
        return R.layout.dialog_pub_head_line;
      }
      case  "layout/item_silver_record_red_package_0": {
        return R.layout.item_silver_record_red_package;
      }
      case  "layout/item_friend_black_list_manage_0": {
        return R.layout.item_friend_black_list_manage;
      }
      case  "layout/item_car_shop_0": {
        return R.layout.item_car_shop;
      }
      case  "layout/item_silver_record_0": {
        return R.layout.item_silver_record;
      }
      case  "layout/fragment_person_acty_0": {
        return R.layout.fragment_person_acty;
      }
      case  "layout/activity_room_setting_0": {
        return R.layout.activity_room_setting;
      }
      case  "layout/item_family_apply_list_item_0": {
        return R.layout.item_family_apply_list_item;
      }
      case  "layout/item_wheel_gift_0": {
        return R.layout.item_wheel_gift;
      }
      case  "layout/dialog_treasure_box_0": {
        return R.layout.dialog_treasure_box;
      }
      case  "layout/item_room_consortium_select_list_0": {
        return R.layout.item_room_consortium_select_list;
      }
      case  "layout/item_last_gift_room_show_0": {
        return R.layout.item_last_gift_room_show;
      }
      case  "layout/layout_user_family_0": {
        return R.layout.layout_user_family;
      }
      case  "layout/dialog_gift_package_0": {
        return R.layout.dialog_gift_package;
      }
      case  "layout/dialog_treasure_rules_box_0": {
        return R.layout.dialog_treasure_rules_box;
      }
      case  "layout/activity_family_normal_member_list_0": {
        return R.layout.activity_family_normal_member_list;
      }
      case  "layout/fragment_box_rank_0": {
        return R.layout.fragment_box_rank;
      }
      case  "layout/fragment_attention_room_0": {
        return R.layout.fragment_attention_room;
      }
      case  "layout/list_item_visit_0": {
        return R.layout.list_item_visit;
      }
      case  "layout/layout_pk_small_0": {
        return R.layout.layout_pk_small;
      }
      case  "layout/list_item_price_record_ny_0": {
        return R.layout.list_item_price_record_ny;
      }
      case  "layout/list_item_magic_wall_info_0": {
        return R.layout.list_item_magic_wall_info;
      }
      case  "layout/activity_team_member_search_list_0": {
        return R.layout.activity_team_member_search_list;
      }
      case  "layout/activity_interact_record_0": {
        return R.layout.activity_interact_record;
      }
      case  "layout/fragment_room_ranking_list_child_0": {
        return R.layout.fragment_room_ranking_list_child;
      }
      case  "layout/item_order_grab_0": {
        return R.layout.item_order_grab;
      }
      case  "layout/item_ingot_open_one_0": {
        return R.layout.item_ingot_open_one;
      }
      case  "layout/activity_preview_video_0": {
        return R.layout.activity_preview_video;
      }
      case  "layout/activity_family_vip_manager_0": {
        return R.layout.activity_family_vip_manager;
      }
      case  "layout/activity_tk_video_0": {
        return R.layout.activity_tk_video;
      }
      case  "layout/activity_personal_medal_0": {
        return R.layout.activity_personal_medal;
      }
      case  "layout/list_item_box_ranking_0": {
        return R.layout.list_item_box_ranking;
      }
      case  "layout/dialog_who_can_see_0": {
        return R.layout.dialog_who_can_see;
      }
      case  "layout/activity_create_team_message_0": {
        return R.layout.activity_create_team_message;
      }
      case  "layout/item_person_kaihei_rv_0": {
        return R.layout.item_person_kaihei_rv;
      }
      case  "layout/activity_family_member_manager_list_0": {
        return R.layout.activity_family_member_manager_list;
      }
      case  "layout/header_team_currency_bill_0": {
        return R.layout.header_team_currency_bill;
      }
      case  "layout/item_user_rank_0": {
        return R.layout.item_user_rank;
      }
      // The string must keep the same spelling as the R.layout field it returns. Otherwise the
      // case compiles but is never hit.
      case  "layout/activity_forger_teenager_pwd_0": {
        return R.layout.activity_forger_teenager_pwd;
      }
      case  "layout/item_foot_print_0": {
        return R.layout.item_foot_print;
      }
      case  "layout/dialog_room_more_0": {
        return R.layout.dialog_room_more;
      }
      // The trailing "_0" is the tag suffix. The "_2" before it belongs to the layout name, so
      // this tag is the layout fragment_find_2 and not a variant of fragment_find.
      case  "layout/fragment_find_2_0": {
        return R.layout.fragment_find_2;
      }
      case  "layout/fragment_room_rank_0": {
        return R.layout.fragment_room_rank;
      }
      case  "layout/item_home_hot_top_0": {
        return R.layout.item_home_hot_top;
      }
      case  "layout/tiktok_dialog_chat_more_0": {
        return R.layout.tiktok_dialog_chat_more;
      }
      case  "layout/activity_family_head_image_0": {
        return R.layout.activity_family_head_image;
      }
      case  "layout/activity_gender_update_0": {
        return R.layout.activity_gender_update;
      }
      case  "layout/item_user_car_0": {
        return R.layout.item_user_car;
      }
      case  "layout/eft_red_packet_dialog_0": {
        return R.layout.eft_red_packet_dialog;
      }
      case  "layout/item_room_nameplate_dialog_0": {
        return R.layout.item_room_nameplate_dialog;
      }
      case  "layout/item_topic_hot_0": {
        return R.layout.item_topic_hot;
      }
      case  "layout/item_ranking_layout_0": {
        return R.layout.item_ranking_layout;
      }
      case  "layout/activity_red_record_0": {
        // This is the only case that takes its id from the R class of com.dratavan.cutesound rather
        // than the imported one. Moving or renaming that package changes this line, not the import
        // at the top.
        return com.dratavan.cutesound.R.layout.activity_red_record;
      }
      case  "layout/dialog_gift_all_service_level_four_0": {
        return R.layout.dialog_gift_all_service_level_four;
      }
      case  "layout/dialog_charge_diy_0": {
        return R.layout.dialog_charge_diy;
      }
      case  "layout/dialog_feeling_0": {
        return R.layout.dialog_feeling;
      }
      case  "layout/activity_teenager_pwd_0": {
        return R.layout.activity_teenager_pwd;
      }
      // "activity_login2" is a full layout name. There is no case here for a tag built from
      // "activity_login" alone.
      case  "layout/activity_login2_0": {
        return R.layout.activity_login2;
      }
      case  "layout/dialog_gift_all_service_level_three_0": {
        return R.layout.dialog_gift_all_service_level_three;
      }
      case  "layout/fragment_my_car_0": {
        return R.layout.fragment_my_car;
      }
      case  "layout/fragment_topic_rank_0": {
        return R.layout.fragment_topic_rank;
      }
      case  "layout/list_item_diamond_price_record_0": {
        return R.layout.list_item_diamond_price_record;
      }
      case  "layout/fragment_box_prize_record_0": {
        return R.layout.fragment_box_prize_record;
      }
      case  "layout/activity_topic_search_0": {
        return R.layout.activity_topic_search;
      }
      case  "layout/activity_bill_record_0": {
        return R.layout.activity_bill_record;
      }
      case  "layout/list_item_find_star_family_list_0": {
        return R.layout.list_item_find_star_family_list;
      }
      case  "layout/item_room_theme_0": {
        return R.layout.item_room_theme;
      }
      case  "layout/activity_ym_more_room_0": {
        return R.layout.activity_ym_more_room;
      }
      case  "layout/dialog_pk_time_0": {
        return R.layout.dialog_pk_time;
      }
      case  "layout/fragment_family_ranking_list_child_0": {
        return R.layout.fragment_family_ranking_list_child;
      }
      // item_silver_gold_record, item_silver_record and the item_silver_record_* layouts each
      // resolve only by their own full tag.
      case  "layout/item_silver_gold_record_0": {
        return R.layout.item_silver_gold_record;
      }
      case  "layout/item_my_head_wear_0": {
        return R.layout.item_my_head_wear;
      }
      case  "layout/dialog_diamond_box_animal_0": {
        return R.layout.dialog_diamond_box_animal;
      }
      case  "layout/dialog_eft_transfer_0": {
        return R.layout.dialog_eft_transfer;
      }
      case  "layout/dialog_create_topic_0": {
        return R.layout.dialog_create_topic;
      }
      case  "layout/activity_topic_detail_0": {
        return R.layout.activity_topic_detail;
      }
      case  "layout/item_my_plate_0": {
        return R.layout.item_my_plate;
      }
      case  "layout/activity_family_create_add_0": {
        return R.layout.activity_family_create_add;
      }
      case  "layout/activity_select_user_0": {
        return R.layout.activity_select_user;
      }
      case  "layout/item_head_wear_0": {
        return R.layout.item_head_wear;
      }
      case  "layout/layout_home_notice_0": {
        return R.layout.layout_home_notice;
      }
      case  "layout/item_black_record_income_0": {
        return R.layout.item_black_record_income;
      }
      case  "layout/item_pk_record_0": {
        return R.layout.item_pk_record;
      }
      case  "layout/item_person_following_rv_0": {
        return R.layout.item_person_following_rv;
      }
      case  "layout/dialog_other_user_info_0": {
        return R.layout.dialog_other_user_info;
      }
      // tk_layout_circle_chat_hall_text and layout_circle_chat_hall_text are two tags. Removing
      // one case leaves the other working.
      case  "layout/tk_layout_circle_chat_hall_text_0": {
        return R.layout.tk_layout_circle_chat_hall_text;
      }
      case  "layout/activity_home_search_0": {
        return R.layout.activity_home_search;
      }
      case  "layout/item_gift_member_0": {
        return R.layout.item_gift_member;
      }
      case  "layout/dialog_top_up_guard_0": {
        return R.layout.dialog_top_up_guard;
      }
      case  "layout/activity_proxy_charge_0": {
        return R.layout.activity_proxy_charge;
      }
      case  "layout/item_diamond_box_jackpot_0": {
        return R.layout.item_diamond_box_jackpot;
      }
      case  "layout/item_diamond_box_result_0": {
        return R.layout.item_diamond_box_result;
      }
      // item_dynamic_circle, item_home_me_dynamic_circle and item_dynamic_top_topic each need a
      // separate case.
      case  "layout/item_dynamic_circle_0": {
        return R.layout.item_dynamic_circle;
      }
      case  "layout/dialog_help_voice_0": {
        return R.layout.dialog_help_voice;
      }
      case  "layout/dialog_circle_operation_0": {
        return R.layout.dialog_circle_operation;
      }
      case  "layout/activity_room_info_edit_0": {
        return R.layout.activity_room_info_edit;
      }
      case  "layout/item_topic_search_0": {
        return R.layout.item_topic_search;
      }
      case  "layout/activity_family_account_detail_0": {
        return R.layout.activity_family_account_detail;
      }
      case  "layout/item_box_jackpot_0": {
        return R.layout.item_box_jackpot;
      }
      case  "layout/dialog_guest_card_0": {
        return R.layout.dialog_guest_card;
      }
      case  "layout/item_my_bg_0": {
        return R.layout.item_my_bg;
      }
      case  "layout/fragment_red_record_0": {
        return R.layout.fragment_red_record;
      }
      // activity_addinfo2 and activity_addinfo, at its own case, are different tags. The digit is
      // part of the name, not the "_0" suffix.
      case  "layout/activity_addinfo2_0": {
        return R.layout.activity_addinfo2;
      }
      case  "layout/activity_family_operation_0": {
        return R.layout.activity_family_operation;
      }
      case  "layout/fragment_ranking_list_child_0": {
        return R.layout.fragment_ranking_list_child;
      }
      case  "layout/fragment_msg_new_0": {
        return R.layout.fragment_msg_new;
      }
      case  "layout/activity_gold_bean_record_0": {
        return R.layout.activity_gold_bean_record;
      }
      case  "layout/activity_family_empty_0": {
        return R.layout.activity_family_empty;
      }
      case  "layout/activity_withdraw_bills_0": {
        return R.layout.activity_withdraw_bills;
      }
      case  "layout/fragment_circle_comment_0": {
        return R.layout.fragment_circle_comment;
      }
      case  "layout/fragment_my_family_content_0": {
        return R.layout.fragment_my_family_content;
      }
      // The diamond box has its own set of dialog layouts: result, jackpot, help, animal and buy.
      // Each sits beside the plain box layouts and is matched on its full name.
      case  "layout/dialog_diamond_box_result_0": {
        return R.layout.dialog_diamond_box_result;
      }
      case  "layout/dialog_gift_all_service_0": {
        return R.layout.dialog_gift_all_service;
      }
      case  "layout/item_topic_image_0": {
        return R.layout.item_topic_image;
      }
      case  "layout/activity_my_labels_0": {
        return R.layout.activity_my_labels;
      }
      case  "layout/activity_addinfo_0": {
        return R.layout.activity_addinfo;
      }
      case  "layout/activity_register_0": {
        return R.layout.activity_register;
      }
      case  "layout/list_item_recommend_user_0": {
        return R.layout.list_item_recommend_user;
      }
      case  "layout/activity_bills_gift_0": {
        return R.layout.activity_bills_gift;
      }
      case  "layout/fragment_visitor_list_0": {
        return R.layout.fragment_visitor_list;
      }
      case  "layout/activity_me_circle_0": {
        return R.layout.activity_me_circle;
      }
      case  "layout/dialog_up_mic_0": {
        return R.layout.dialog_up_mic;
      }
      case  "layout/activity_audiorecord_0": {
        return R.layout.activity_audiorecord;
      }
      // dialog_gold_more_sheet_ny and dialog_gold_more_sheet are distinct tags with distinct ids.
      // A tag for one never resolves to the other.
      case  "layout/dialog_gold_more_sheet_ny_0": {
        return R.layout.dialog_gold_more_sheet_ny;
      }
      case  "layout/dialog_buy_car_0": {
        return R.layout.dialog_buy_car;
      }
      case  "layout/activity_public_chat_hall_ait_friends_0": {
        return R.layout.activity_public_chat_hall_ait_friends;
      }
      case  "layout/activity_room_consortium_manager_0": {
        return R.layout.activity_room_consortium_manager;
      }
      // Matched literally against the tag, so the layout name must not be changed here without
      // also changing the file.
      case  "layout/activity_recive_order_0": {
        return R.layout.activity_recive_order;
      }
      case  "layout/dialog_buy_key_0": {
        return R.layout.dialog_buy_key;
      }
    }
    // Reached for any tag no case matches. 0 is not a valid resource id, so callers see "no
    // layout" here and for a null tag alike, and cannot tell the two apart.
    return 0;
  }

  /**
   * The result is the name stored at position id in the list below, or null when id falls outside
   * it.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Any int outside 0 to sKeys.length - 1 returns null instead of reaching the array and
    // throwing ArrayIndexOutOfBoundsException. With the 99 entries listed below, -1 and 99 both
    // give null and 98 is the last valid id.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Only an in-range id reaches this line. It returns whatever string sits at that position,
    // with no check on the name.
    return InnerBrLookup.sKeys[id];
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * This holder is only loaded, and its array only built, the first time sKeys is read. That
   * happens in convertBrIdToString, so getLayoutId never pays for the array.
   */
  private static class InnerBrLookup {
    /**
     * The array index is the binding id: convertBrIdToString(id) returns sKeys[id] directly, so
     * every entry's position is its id. For example, id 0 gives "_all", id 4 gives "amount" and id
     * 98 gives "wealth". Inserting, removing or reordering an entry shifts every id after it.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"PersonalHomeOtherUserVm"
      ,"TextUtil"
      ,"actyModel"
      ,"amount"
      ,"applyUnRead"
      ,"attachment"
      ,"avatarString"
      ,"bgInfo"
      ,"billRecordInfo"
      ,"boxInfo"
      ,"boxModel"
      ,"buyTickets"
      ,"carInfo"
      ,"catInfo"
      ,"chatRoomMessage"
      ,"circleInfoBean"
      ,"click"
      ,"commentsInfo"
      ,"commlanguage"
      ,"contentType"
      ,"data"
      ,"diamondWdInfo"
      ,"dynamicInfo"
      ,"familyApplyListBean"
      ,"familyListItemBean"
      ,"familyMemberVosBean"
      ,"familyRoomsBean"
      ,"familyUncked"
      ,"funRoomInfo"
      ,"gift"
      ,"giftBean"
      ,"giftInfo"
      ,"giftWallInfo"
      ,"hasAnimationEffect"
      ,"headLinesInfo"
      ,"headWearInfo"
      ,"homeHotRoomInfo"
      ,"homeTopTag"
      ,"imageUrl"
      ,"ingotRecordResponseBean"
      ,"isLimit"
      ,"isSelf"
      ,"isUserSelf"
      ,"kaiheiModel"
      ,"labelBean"
      ,"listHot"
      ,"magicInfo"
      ,"meCircleInfo"
      ,"memberInfo"
      ,"micUser"
      ,"minePageInfo"
      ,"myFamilyInfo"
      ,"myPlateInfo"
      ,"name"
      ,"nameplateBean"
      ,"nimUserInfo"
      ,"noRankBean"
      ,"norank"
      ,"operationBean"
      ,"orderGrabMsgBean"
      ,"phone"
      ,"plateInfo"
      ,"position"
      ,"prizeInfo"
      ,"prizeItemVoListBean"
      ,"prizeRecord"
      ,"quitUnRead"
      ,"rankInfo"
      ,"receiverInfo"
      ,"recordInfo"
      ,"redPacketInfo"
      ,"roomInfo"
      ,"roomRankingsInfo"
      ,"roomShowGiftBean"
      ,"roomVisitBean"
      ,"searchRoomModel"
      ,"searchUserModel"
      ,"sendInfo"
      ,"sendMessage"
      ,"sendUserInfo"
      ,"showTicket"
      ,"teamInfo"
      ,"time"
      ,"topicInfo"
      ,"topicSearchBean"
      ,"transactionRecordInfo"
      ,"type"
      ,"url"
      ,"userDetail"
      ,"userInfo"
      ,"userMedalInfo"
      ,"view"
      ,"viewModel"
      ,"viewmodel"
      ,"visible"
      ,"visitBean"
      ,"vm"
      ,"wealth"
    };
  }
}
