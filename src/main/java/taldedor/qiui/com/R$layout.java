/*
 * Maps layout names (screens, dialogs, fragments, list rows, popups and shared pieces) to fixed
 * Android resource identifiers, held as public static final int fields on a final class that
 * cannot be instantiated. There are no methods and no mutable state: other code only reads a
 * constant and passes it to an Android API that takes a layout resource id, such as
 * Activity.setContentView or LayoutInflater.inflate. Every value here lies between 0x7F0D001C and
 * 0x7F0D0340, so all share package byte 0x7F and type byte 0x0D, and only the low 16 bits (the
 * entry index) differ. Each field is a compile-time constant, which governs how edits here reach
 * other compiled classes.
 */
package taldedor.qiui.com;

/**
 * Declared final with only a private constructor, so it serves purely as a namespace of constants.
 * Java inlines each static final int set from a literal into every class that reads it at compile
 * time. If a number here changes, classes compiled against the old value keep the old number until
 * they are recompiled. A renamed field fails to compile wherever the old name is used.
 */
public final class R$layout {
    /**
     * Android resource ids follow the 0xPPTTEEEE layout: package byte, type byte, then a 16-bit
     * entry index. Worked example: 2131558428 = 0x7F000000 (2130706432) + 0x0D0000 (851968) + 0x1C
     * (28), so this entry has index 28 under type 0x0D. The Resources lookup needs the value to
     * match an entry in the packaged resource table. A hand-typed number that matches none makes
     * Android's inflation throw Resources.NotFoundException. A number that matches a different
     * entry inflates the wrong layout without any error.
     */
    public static final int activity_about_us = 2131558428;
    public static final int activity_account_security = 2131558429;
    public static final int activity_account_security01 = 2131558430;
    public static final int activity_add_address = 2131558431;
    public static final int activity_addfriends = 2131558432;
    public static final int activity_address_management = 2131558433;
    public static final int activity_address_select = 2131558434;
    public static final int activity_addtime = 2131558435;
    public static final int activity_addtimemanual = 2131558436;
    public static final int activity_after_sales = 2131558437;
    public static final int activity_anal_plug = 2131558438;
    public static final int activity_anal_plug_authority = 2131558439;
    public static final int activity_anal_plug_set_up = 2131558440;
    public static final int activity_appeal = 2131558441;
    public static final int activity_areacode = 2131558442;
    /**
     * activity_areacode above is 2131558442 (entry 0x2A) and this field is 2131558444 (entry
     * 0x2C). The gap of two shows that values can only be compared for equality. Adding an offset
     * to one constant does not reliably land on another field in this class.
     */
    public static final int activity_bill_details = 2131558444;
    public static final int activity_black_house = 2131558445;
    public static final int activity_bluetooth_device_list = 2131558446;
    public static final int activity_brand_store = 2131558447;
    /**
     * The numeric suffixes in names such as activity_chat01 are part of the identifier, and the
     * code assigns them no order or count. activity_chat01 is an ordinary distinct constant,
     * 0x7F0D0030, with no implied relation to any other chat field.
     */
    public static final int activity_chat01 = 2131558448;
    public static final int activity_chat_menu = 2131558449;
    public static final int activity_chat_select_product = 2131558450;
    public static final int activity_choose_products = 2131558451;
    public static final int activity_collect_shop = 2131558452;
    public static final int activity_comment = 2131558453;
    public static final int activity_commodity_evaluation = 2131558454;
    public static final int activity_commodity_info = 2131558455;
    public static final int activity_conn_success = 2131558456;
    public static final int activity_conversation = 2131558457;
    public static final int activity_craftsman = 2131558458;
    public static final int activity_customer_service = 2131558459;
    public static final int activity_device_message = 2131558460;
    public static final int activity_device_news = 2131558461;
    public static final int activity_device_news02 = 2131558462;
    public static final int activity_equipment_after_sale = 2131558463;
    public static final int activity_equipment_records = 2131558464;
    public static final int activity_evaluation = 2131558465;
    public static final int activity_feedback = 2131558466;
    public static final int activity_forget_password = 2131558467;
    public static final int activity_forget_password_tow = 2131558468;
    public static final int activity_friends_list = 2131558469;
    public static final int activity_game_establish = 2131558470;
    public static final int activity_gaud_map_h5 = 2131558471;
    public static final int activity_gen1lock_agreement = 2131558472;
    public static final int activity_gen2_lock = 2131558473;
    public static final int activity_gen2_lock_agreement = 2131558474;
    public static final int activity_gen2_lock_binding = 2131558475;
    public static final int activity_gen2_lock_condition = 2131558476;
    public static final int activity_gen2_lock_menu = 2131558477;
    public static final int activity_gen2_lock_modify_name = 2131558478;
    public static final int activity_gen2_lock_timed_electric_shock = 2131558479;
    public static final int activity_gen2_lock_timing_lock = 2131558480;
    public static final int activity_gen2_lock_unlock_record = 2131558481;
    public static final int activity_gen3_electric = 2131558482;
    public static final int activity_gen3_lock = 2131558483;
    public static final int activity_gen3_lock_menu = 2131558484;
    public static final int activity_gen3_network = 2131558485;
    public static final int activity_gen3_time_electric = 2131558486;
    public static final int activity_gen3_time_electric_add = 2131558487;
    public static final int activity_gen3_time_lock = 2131558488;
    public static final int activity_gen3_time_lock_set = 2131558489;
    public static final int activity_get_location_amap_h5 = 2131558490;
    public static final int activity_get_location_google_map = 2131558491;
    public static final int activity_gift_display = 2131558492;
    public static final int activity_gift_general_list = 2131558493;
    public static final int activity_gift_list = 2131558494;
    public static final int activity_give_doubt = 2131558495;
    public static final int activity_give_gift = 2131558496;
    public static final int activity_google_map = 2131558497;
    public static final int activity_google_pay_local_order = 2131558498;
    public static final int activity_google_purchases = 2131558499;
    public static final int activity_hardcore_mode = 2131558500;
    public static final int activity_help_feed_back = 2131558501;
    public static final int activity_help_feed_back_info = 2131558502;
    public static final int activity_image = 2131558504;
    public static final int activity_intimacy = 2131558505;
    public static final int activity_key_box = 2131558506;
    public static final int activity_key_box_task = 2131558507;
    public static final int activity_keybox_agreement = 2131558508;
    public static final int activity_keybox_set = 2131558509;
    public static final int activity_keybox_timing_lock = 2131558510;
    public static final int activity_login01 = 2131558511;
    public static final int activity_logistics_info = 2131558512;
    /**
     * activity_main is 2131558513, which is 0x7F0D0071 (entry 113). Like every field here, it is a
     * plain int with no type tag. A method that takes an int id will accept it where some other
     * kind of resource id is expected, and the mismatch only appears at run time as a lookup
     * failure or a wrong resource.
     */
    public static final int activity_main = 2131558513;
    public static final int activity_make_friend_screen = 2131558514;
    public static final int activity_make_friend_vip_screen = 2131558515;
    public static final int activity_meet = 2131558516;
    public static final int activity_merchant_center = 2131558517;
    public static final int activity_modify_name = 2131558518;
    public static final int activity_my_albums = 2131558520;
    public static final int activity_my_gift_wall = 2131558521;
    public static final int activity_my_gold_coin = 2131558522;
    public static final int activity_my_information = 2131558523;
    public static final int activity_my_toys = 2131558524;
    public static final int activity_my_toys_info = 2131558525;
    public static final int activity_news_notice = 2131558526;
    public static final int activity_notes_and_feedback = 2131558527;
    public static final int activity_notice01 = 2131558528;
    public static final int activity_notice02 = 2131558529;
    public static final int activity_open_friends_vip = 2131558531;
    public static final int activity_open_vip = 2131558532;
    public static final int activity_order = 2131558533;
    public static final int activity_order_evaluation = 2131558534;
    public static final int activity_password_change = 2131558536;
    public static final int activity_personal_center = 2131558537;
    public static final int activity_poke_me = 2131558538;
    public static final int activity_post_info = 2131558539;
    public static final int activity_post_info_comment = 2131558540;
    public static final int activity_post_ranking = 2131558541;
    public static final int activity_pre_order = 2131558542;
    public static final int activity_product = 2131558543;
    public static final int activity_publish_post = 2131558544;
    public static final int activity_purchase_failed = 2131558545;
    public static final int activity_purchase_succeeded = 2131558546;
    public static final int activity_random = 2131558547;
    public static final int activity_ranking_list = 2131558548;
    public static final int activity_recharge = 2131558549;
    public static final int activity_recharge_details_info = 2131558550;
    public static final int activity_recharge_details_info_doubt = 2131558551;
    public static final int activity_refund = 2131558552;
    public static final int activity_refund_info = 2131558553;
    /**
     * The six activity_register_new fields take consecutive values, 2131558554 through 2131558559
     * (entries 0x9A to 0x9F). Their order is still only a naming pattern. Code that loops over
     * steps by adding 1 to the first id would depend on that adjacency, which the other blocks in
     * this list do not keep.
     */
    public static final int activity_register_new01 = 2131558554;
    public static final int activity_register_new02 = 2131558555;
    public static final int activity_register_new03 = 2131558556;
    public static final int activity_register_new04 = 2131558557;
    public static final int activity_register_new05 = 2131558558;
    public static final int activity_register_new06 = 2131558559;
    public static final int activity_replace_phone = 2131558560;
    public static final int activity_reset_statement = 2131558561;
    public static final int activity_search_equipment = 2131558562;
    public static final int activity_search_orders = 2131558563;
    public static final int activity_search_records = 2131558564;
    public static final int activity_search_result = 2131558565;
    public static final int activity_select_evaluation = 2131558566;
    public static final int activity_select_music = 2131558567;
    public static final int activity_select_template = 2131558568;
    public static final int activity_set_privacy = 2131558569;
    public static final int activity_set_up01 = 2131558570;
    public static final int activity_set_up_privacy = 2131558571;
    public static final int activity_share = 2131558572;
    public static final int activity_shipping_address_select = 2131558573;
    public static final int activity_shop = 2131558574;
    public static final int activity_shop_chat = 2131558575;
    public static final int activity_shop_chat01 = 2131558576;
    public static final int activity_shop_customer_service = 2131558577;
    public static final int activity_shop_customer_service01 = 2131558578;
    public static final int activity_shop_customer_service_set_up = 2131558579;
    public static final int activity_shop_search = 2131558580;
    public static final int activity_shop_sku = 2131558581;
    public static final int activity_shopp_bind_phone = 2131558582;
    public static final int activity_shopping_cart = 2131558583;
    public static final int activity_sign_payment_fail = 2131558584;
    public static final int activity_sp_game_mode = 2131558586;
    /**
     * activity_splash is 2131558587, which is 0x7F0D00BB. Because the field is a constant
     * expression, it can serve as a case label in a switch on a layout id. The compiler rejects
     * two case labels with the same value, and that cannot happen here because every field in the
     * list has a distinct number.
     */
    public static final int activity_splash = 2131558587;
    public static final int activity_spot_me = 2131558588;
    public static final int activity_start_game = 2131558589;
    public static final int activity_strike_pad = 2131558590;
    public static final int activity_strike_pad_record_details = 2131558591;
    public static final int activity_stripe = 2131558592;
    public static final int activity_stripe_payment_fail = 2131558593;
    public static final int activity_stripe_payment_success = 2131558594;
    public static final int activity_switch_accoun = 2131558595;
    public static final int activity_switch_language = 2131558596;
    public static final int activity_switch_language01 = 2131558597;
    public static final int activity_switch_language02 = 2131558598;
    public static final int activity_system_news = 2131558599;
    public static final int activity_taobaoweb = 2131558600;
    public static final int activity_toys_info02 = 2131558601;
    public static final int activity_use_statement = 2131558602;
    public static final int activity_vip_unreceived = 2131558603;
    public static final int activity_vote = 2131558604;
    public static final int activity_vote01 = 2131558605;
    public static final int activity_vote02 = 2131558606;
    public static final int activity_wx_entry = 2131558607;
    /**
     * The values jump from 2131558607 (activity_wx_entry) to 2131558615 here and then to
     * 2131558625 for common_toast. Names keep their alphabetical order, but the step between
     * neighbours varies.
     */
    public static final int btfg_shop_guarantee = 2131558615;
    /**
     * common_toast, 2131558625, decodes to entry 0xE1 (225). Like any other field, it is just a
     * number until it is handed to an inflater. Nothing in this class ties the constant to a Toast
     * or any other widget type.
     */
    public static final int common_toast = 2131558625;
    public static final int dialog_4g_type = 2131558642;
    public static final int dialog_account_number = 2131558643;
    public static final int dialog_add_friends = 2131558644;
    public static final int dialog_add_friends_danger = 2131558645;
    public static final int dialog_agreement = 2131558646;
    public static final int dialog_autograph = 2131558647;
    public static final int dialog_barchart_model = 2131558648;
    public static final int dialog_birthday = 2131558649;
    public static final int dialog_bottom_menu01 = 2131558650;
    public static final int dialog_cancellation01 = 2131558651;
    public static final int dialog_cancellation02 = 2131558652;
    public static final int dialog_change_authority = 2131558653;
    public static final int dialog_clear_record = 2131558654;
    public static final int dialog_complimentary_vip = 2131558655;
    /**
     * dialog_confirm is 2131558656, which is 0x7F0D0100 (entry 256). It is the first field in the
     * list whose entry index needs more than one byte. This shows why the low 16 bits, not only
     * the last byte, carry the entry number: masking with 0xFF would wrongly give 0.
     */
    public static final int dialog_confirm = 2131558656;
    public static final int dialog_conn_off = 2131558657;
    public static final int dialog_control = 2131558658;
    public static final int dialog_currency = 2131558659;
    public static final int dialog_currency01 = 2131558660;
    public static final int dialog_currency02 = 2131558661;
    public static final int dialog_currency_gen2lock = 2131558662;
    public static final int dialog_delete_friend = 2131558663;
    public static final int dialog_download = 2131558664;
    public static final int dialog_download_google = 2131558665;
    public static final int dialog_electric_shock = 2131558666;
    public static final int dialog_endbinding = 2131558667;
    public static final int dialog_fingerprint = 2131558668;
    public static final int dialog_fix_hour = 2131558669;
    public static final int dialog_game_countdown = 2131558670;
    public static final int dialog_game_over = 2131558671;
    public static final int dialog_game_record_upload = 2131558672;
    public static final int dialog_gen2_lock_clear_record = 2131558673;
    public static final int dialog_gen2_lock_record = 2131558674;
    /**
     * Names are matched exactly, so near-identical pairs such as dialog_change_authority
     * (2131558653) and dialog_gen2lock_change_authority (2131558675) are fully separate constants.
     * Passing one where the other is meant still inflates a valid, different layout, so the
     * compiler cannot catch the mix-up.
     */
    public static final int dialog_gen2lock_change_authority = 2131558675;
    public static final int dialog_graphical_code = 2131558676;
    public static final int dialog_image = 2131558677;
    public static final int dialog_image01 = 2131558678;
    public static final int dialog_imitation_ios = 2131558679;
    public static final int dialog_invitation_control = 2131558680;
    public static final int dialog_is_open_friends_vip = 2131558681;
    public static final int dialog_language = 2131558682;
    public static final int dialog_login_mail = 2131558683;
    public static final int dialog_long_press = 2131558684;
    public static final int dialog_mask = 2131558686;
    public static final int dialog_mask_white = 2131558687;
    public static final int dialog_modify_device_name = 2131558688;
    public static final int dialog_news_operation = 2131558689;
    public static final int dialog_open_vip = 2131558690;
    public static final int dialog_operating_mode = 2131558691;
    public static final int dialog_permission_transfer = 2131558692;
    public static final int dialog_personal_menu = 2131558693;
    public static final int dialog_post_bottom = 2131558694;
    public static final int dialog_post_screen = 2131558695;
    public static final int dialog_random = 2131558696;
    public static final int dialog_receiving_gifts = 2131558697;
    public static final int dialog_record = 2131558698;
    public static final int dialog_record_upload = 2131558699;
    public static final int dialog_reply = 2131558700;
    public static final int dialog_report = 2131558701;
    public static final int dialog_role_selec = 2131558702;
    public static final int dialog_searchdevice = 2131558703;
    public static final int dialog_searchdevice_gen2lock = 2131558704;
    public static final int dialog_sort = 2131558705;
    public static final int dialog_switching_mode = 2131558706;
    public static final int dialog_unbind = 2131558707;
    public static final int dialog_unbind_gen2 = 2131558708;
    public static final int dialog_unlocking = 2131558709;
    public static final int dialog_unseal_countdown = 2131558710;
    public static final int dialog_update_user_bg = 2131558711;
    public static final int dialog_upload_template = 2131558712;
    public static final int dialog_video = 2131558713;
    public static final int dialog_vip_exchange = 2131558714;
    public static final int dialog_vip_expire = 2131558715;
    public static final int dialog_voice = 2131558716;
    public static final int dialog_withdraw_msg = 2131558717;
    /**
     * The fg_ fields begin here at 2131558721 (0x7F0D0141). The fragment_ fields further down are
     * a separate alphabetical run, so the two prefixes do not interleave by number.
     */
    public static final int fg_address_select = 2131558721;
    public static final int fg_anal_plug01 = 2131558722;
    public static final int fg_anal_plug02 = 2131558723;
    public static final int fg_chat_select_order = 2131558724;
    public static final int fg_commodity_rotation_chart = 2131558725;
    public static final int fg_device_message = 2131558726;
    public static final int fg_gen3_time_01 = 2131558727;
    public static final int fg_gen3_time_02 = 2131558728;
    public static final int fg_gen3_time_03 = 2131558729;
    public static final int fg_gen3_time_04 = 2131558730;
    public static final int fg_gift_general_list = 2131558731;
    public static final int fg_long_range = 2131558732;
    public static final int fg_long_range01 = 2131558733;
    public static final int fg_long_range02 = 2131558734;
    public static final int fg_mail_list = 2131558735;
    public static final int fg_main03 = 2131558736;
    public static final int fg_main0402 = 2131558737;
    public static final int fg_news_list01 = 2131558738;
    public static final int fg_operation = 2131558739;
    public static final int fg_personal_02 = 2131558740;
    public static final int fg_rotation_chart = 2131558741;
    public static final int fg_shock = 2131558742;
    public static final int fg_shop01 = 2131558743;
    public static final int fg_shop02 = 2131558744;
    public static final int fg_shop_home_page_image = 2131558745;
    public static final int fg_shopping = 2131558746;
    public static final int fg_shopping_order01 = 2131558747;
    public static final int flow_layout_text01 = 2131558749;
    public static final int flow_layout_text02 = 2131558750;
    public static final int flow_layout_text03 = 2131558751;
    public static final int flow_layout_text04 = 2131558752;
    /**
     * The spelling fragmenrt_device_reorder is the real field name. Code must reference it exactly
     * as written, 2131558753 (0x7F0D0161). Renaming it here without renaming every reference stops
     * compilation, and the resource table entry it indexes keeps its own number either way.
     */
    public static final int fragmenrt_device_reorder = 2131558753;
    public static final int fragment_devil01 = 2131558754;
    public static final int fragment_devil02 = 2131558755;
    public static final int fragment_devil03 = 2131558756;
    public static final int fragment_equipment01 = 2131558757;
    public static final int fragment_equipment02 = 2131558758;
    public static final int fragment_gen2_lock01 = 2131558759;
    public static final int fragment_gen2_lock02 = 2131558760;
    public static final int fragment_gen2_lock03 = 2131558761;
    public static final int fragment_gen2_lock_timing01 = 2131558762;
    public static final int fragment_gen2_lock_timing02 = 2131558763;
    public static final int fragment_gen2_lock_timing03 = 2131558764;
    public static final int fragment_gen2_lock_timing04 = 2131558765;
    public static final int fragment_keybox_timing01 = 2131558767;
    public static final int fragment_keybox_timing02 = 2131558768;
    public static final int fragment_keybox_timing03 = 2131558769;
    public static final int fragment_lg01 = 2131558770;
    public static final int fragment_lg02 = 2131558771;
    /**
     * fragment_main01 is 2131558772, which is 0x7F0D0174 (entry 372). A Fragment usually supplies
     * such an id to LayoutInflater.inflate(int, ViewGroup, boolean) from onCreateView. Android
     * then looks the id up in the resource table at that moment, so a wrong value fails there, not
     * when this class loads.
     */
    public static final int fragment_main01 = 2131558772;
    public static final int fragment_main02 = 2131558773;
    public static final int fragment_main04_01 = 2131558774;
    public static final int fragment_product01 = 2131558778;
    public static final int fragment_product02 = 2131558779;
    public static final int fragment_product03 = 2131558780;
    public static final int fragment_product_devil = 2131558781;
    public static final int fragment_product_devil02 = 2131558782;
    public static final int fragment_product_devil03 = 2131558783;
    public static final int fragment_random = 2131558785;
    public static final int fragment_select_music01 = 2131558786;
    public static final int fragment_smart_touch_layout01 = 2131558787;
    public static final int fragment_strike_pad01 = 2131558789;
    public static final int fragment_strike_pad02 = 2131558790;
    public static final int fragment_strike_pad03 = 2131558791;
    public static final int fragment_system_news01 = 2131558792;
    public static final int fragment_system_news02 = 2131558793;
    /**
     * The include_ fields, starting at 2131558799 (entry 0x18F), name layouts whose values look no
     * different from any other here. This class cannot tell whether a layout is meant to be a full
     * screen or a part merged into another. The same int works with setContentView or inflate
     * alike.
     */
    public static final int include_add_layout = 2131558799;
    public static final int include_emoji_layout = 2131558800;
    public static final int include_pickerview_topbar = 2131558801;
    public static final int item_add_friends = 2131558802;
    public static final int item_address_book = 2131558803;
    public static final int item_address_management = 2131558804;
    public static final int item_address_select = 2131558805;
    public static final int item_agreement = 2131558806;
    public static final int item_area_code = 2131558807;
    public static final int item_area_code01 = 2131558808;
    public static final int item_audio_receive = 2131558809;
    public static final int item_audio_send = 2131558810;
    public static final int item_black_house = 2131558811;
    public static final int item_blacklist = 2131558812;
    public static final int item_bluetooth_device = 2131558813;
    public static final int item_brand_store = 2131558814;
    public static final int item_brand_store_item = 2131558815;
    public static final int item_chat = 2131558816;
    public static final int item_chat_select_order = 2131558817;
    public static final int item_chat_select_order_list = 2131558818;
    public static final int item_chat_select_product = 2131558819;
    public static final int item_collect_shop_01 = 2131558820;
    public static final int item_collect_shop_02 = 2131558821;
    public static final int item_commodity_evaluation = 2131558822;
    public static final int item_commodity_info_image = 2131558823;
    public static final int item_community_post = 2131558824;
    public static final int item_community_post01 = 2131558825;
    public static final int item_community_sign_in = 2131558826;
    public static final int item_conversation = 2131558827;
    public static final int item_conversation_foot = 2131558828;
    public static final int item_craftsman = 2131558829;
    public static final int item_craftsman_item = 2131558830;
    public static final int item_currency_foot = 2131558831;
    public static final int item_device_4g = 2131558832;
    public static final int item_device_message = 2131558833;
    public static final int item_device_message_info = 2131558834;
    public static final int item_device_news01 = 2131558835;
    public static final int item_device_news02 = 2131558836;
    public static final int item_device_reorder = 2131558837;
    public static final int item_emoji = 2131558838;
    public static final int item_emoji_vprecy = 2131558839;
    public static final int item_equipment01 = 2131558840;
    public static final int item_equipment02 = 2131558841;
    public static final int item_evaluate = 2131558842;
    public static final int item_fans = 2131558843;
    public static final int item_file_receive = 2131558844;
    public static final int item_file_send = 2131558845;
    public static final int item_follow = 2131558846;
    public static final int item_gen2_lock_adapter02 = 2131558847;
    public static final int item_gen2_lock_condition = 2131558848;
    public static final int item_gen2_lock_equipment_record = 2131558849;
    public static final int item_gen2lock_set_up_time = 2131558850;
    public static final int item_gen3_time_electric = 2131558851;
    public static final int item_gift_fg = 2131558852;
    public static final int item_gift_general_list = 2131558853;
    public static final int item_gift_list = 2131558854;
    public static final int item_give_gift = 2131558855;
    public static final int item_help_feedback = 2131558856;
    public static final int item_home_product_list = 2131558857;
    public static final int item_home_product_list_foot = 2131558858;
    public static final int item_image_list_show = 2131558859;
    public static final int item_image_receive = 2131558860;
    public static final int item_image_send = 2131558861;
    public static final int item_inputtips = 2131558862;
    public static final int item_intimacy = 2131558863;
    public static final int item_invisible = 2131558864;
    public static final int item_keybox_task = 2131558865;
    public static final int item_language = 2131558866;
    public static final int item_locate_search_record = 2131558867;
    public static final int item_logistics_info = 2131558868;
    public static final int item_maillist01 = 2131558869;
    public static final int item_main_fragment01 = 2131558870;
    public static final int item_meet01 = 2131558871;
    public static final int item_meet02 = 2131558872;
    public static final int item_my_albums = 2131558873;
    public static final int item_my_albums_foot = 2131558874;
    public static final int item_my_albums_item = 2131558875;
    public static final int item_new_friends01 = 2131558876;
    /**
     * item_news (2131558877) and item_news_foot (2131558879) differ by two, with item_news_comment
     * between them. A separate "foot" layout id allows a list adapter to tell footer rows from
     * normal rows by comparing ids. That works only because the values are distinct.
     */
    public static final int item_news = 2131558877;
    public static final int item_news_comment = 2131558878;
    public static final int item_news_foot = 2131558879;
    public static final int item_open_vip = 2131558880;
    public static final int item_order = 2131558881;
    public static final int item_order_list = 2131558882;
    public static final int item_order_menu = 2131558883;
    public static final int item_participants = 2131558884;
    public static final int item_personal_activity = 2131558885;
    public static final int item_poke_me = 2131558886;
    public static final int item_popular_cities = 2131558887;
    public static final int item_post_image = 2131558888;
    public static final int item_post_info = 2131558889;
    public static final int item_post_info_comment = 2131558890;
    public static final int item_post_info_item = 2131558891;
    public static final int item_post_ranking = 2131558892;
    public static final int item_post_ranking01 = 2131558893;
    public static final int item_pre_order = 2131558894;
    public static final int item_pre_order_list = 2131558895;
    public static final int item_product01 = 2131558896;
    public static final int item_product01_foot = 2131558897;
    public static final int item_product_devil02 = 2131558898;
    public static final int item_ranking = 2131558899;
    public static final int item_ranking_song = 2131558900;
    public static final int item_recharge = 2131558901;
    public static final int item_recharge_details0 = 2131558902;
    public static final int item_recharge_details1 = 2131558903;
    public static final int item_recharge_details_list = 2131558904;
    public static final int item_referendum = 2131558905;
    public static final int item_refund = 2131558906;
    public static final int item_search_records = 2131558907;
    public static final int item_search_result_01 = 2131558908;
    public static final int item_search_result_02 = 2131558909;
    public static final int item_search_result_02_item = 2131558910;
    public static final int item_search_shopping_order = 2131558911;
    public static final int item_search_shopping_order_list = 2131558912;
    public static final int item_select_address = 2131558913;
    public static final int item_select_evaluation = 2131558914;
    public static final int item_select_music01 = 2131558915;
    public static final int item_session_message = 2131558916;
    public static final int item_shop_all_products = 2131558917;
    public static final int item_shop_chat = 2131558918;
    public static final int item_shop_comment_image = 2131558919;
    public static final int item_shop_guarantee = 2131558920;
    public static final int item_shop_home = 2131558921;
    public static final int item_shop_lock_at = 2131558922;
    public static final int item_shop_recommendation = 2131558923;
    public static final int item_shop_search = 2131558924;
    public static final int item_shop_session_msg = 2131558925;
    public static final int item_shop_sideslip = 2131558926;
    public static final int item_shop_sideslip_item = 2131558927;
    public static final int item_shopping_cart = 2131558928;
    public static final int item_shopping_cart_list = 2131558929;
    public static final int item_shopping_order = 2131558930;
    public static final int item_shopping_order_list = 2131558931;
    public static final int item_store_updates = 2131558932;
    public static final int item_strike_pad_record_details = 2131558933;
    public static final int item_strikepad03 = 2131558934;
    public static final int item_switch_account = 2131558935;
    public static final int item_switch_account_foot = 2131558936;
    public static final int item_system_news01 = 2131558937;
    public static final int item_system_news02 = 2131558938;
    public static final int item_text_receive = 2131558939;
    public static final int item_text_send = 2131558940;
    public static final int item_text_tips = 2131558941;
    public static final int item_toys = 2131558942;
    public static final int item_trends_community = 2131558943;
    public static final int item_video_receive = 2131558944;
    public static final int item_video_send = 2131558945;
    /**
     * layout_basepickerview is 2131558946, which is 0x7F0D0222 (entry 546). The jump to
     * layout_markview at 2131558949 is another uneven step, so neighbouring names do not imply
     * adjacent numbers.
     */
    public static final int layout_basepickerview = 2131558946;
    public static final int layout_markview = 2131558949;
    public static final int montu_main03_address_book = 2131558971;
    public static final int montu_main03_msg = 2131558972;
    public static final int montu_main03_notice = 2131558973;
    public static final int montu_main04_01_species = 2131558974;
    public static final int montu_personal_center_follow = 2131558975;
    public static final int montu_personal_center_gift = 2131558976;
    public static final int montu_pmain04_01_gift = 2131558977;
    public static final int montu_pmain04_01_vip = 2131558978;
    /**
     * no_data, 2131559012, decodes to entry 0x264 (612). As a static final field it is set before
     * any code can read it, so it never has a default of 0. An id of 0 would never be a valid
     * resource here, since every field is at least 0x7F0D001C.
     */
    public static final int no_data = 2131559012;
    public static final int p_load_swipe_refresh_list = 2131559028;
    public static final int p_load_swipe_refresh_list_top = 2131559029;
    public static final int p_title_linear_swipe_smart = 2131559030;
    /**
     * pickerview_time is 2131559094, which is greater than the 2131559093 of pickerview_options on
     * the next line. Declaration order in this class does not match numeric order at this spot.
     * Code that assumes the fields appear in ascending order, for example when reading them by
     * reflection, would see this pair reversed.
     */
    public static final int pickerview_time = 2131559094;
    public static final int pickerview_options = 2131559093;
    /**
     * The pop_ run covers 2131559104 through 2131559112 (entries 0x2C0 to 0x2C8) with no gaps. The
     * ids themselves carry no information about popup windows; they are ordinary layout ids like
     * the rest.
     */
    public static final int pop_clickrate = 2131559104;
    public static final int pop_community_menu = 2131559105;
    public static final int pop_gift_general = 2131559106;
    public static final int pop_modes_selection = 2131559107;
    public static final int pop_recharge_details = 2131559108;
    public static final int pop_sensitivity = 2131559109;
    public static final int pop_visible_range = 2131559110;
    public static final int pop_voltage = 2131559111;
    public static final int pop_voltage01 = 2131559112;
    public static final int view_suspension = 2131559231;
    /**
     * view_title is 2131559232, which is 0x7F0D0340 (entry 832), the largest value in the class.
     * All fields fit well within the 16-bit entry space of type 0x0D, from entry 28 at the top to
     * entry 832 here.
     */
    public static final int view_title = 2131559232;

    /**
     * The private constructor, together with final on the class, means no instance is ever created
     * and no subclass can add members. All access goes through the static fields, which need no
     * object.
     */
    private R$layout() {
    }
}
