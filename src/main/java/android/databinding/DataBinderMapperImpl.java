/*
 * Builds the data-binding object for an inflated root view from its layout resource id, and
 * answers the two lookups that go with that: from tag string to layout id, and from numeric
 * binding id to variable name. getLayoutId turns a root's tag into the id that getDataBinder
 * switches on, and getDataBinder then checks the view's tag again against the one literal allowed
 * for that id before it constructs the binding. Unknown input yields 0 or null. An untagged root
 * throws RuntimeException, and a tag that belongs to another layout throws
 * IllegalArgumentException. The only shared data is the static name array in InnerBrLookup, and
 * the methods need no particular call order.
 */
package android.databinding;

import android.view.View;

import com.vallatec.mengxi.R;
import com.dratavan.cutesound.databinding.ActivityAccountDayBinding;
import com.dratavan.cutesound.databinding.ActivityActivityCenterBinding;
import com.dratavan.cutesound.databinding.ActivityAddMusicListBinding;
import com.dratavan.cutesound.databinding.ActivityAddTeamMemberBinding;
import com.dratavan.cutesound.databinding.ActivityAddTeamMemberSearchListBinding;
import com.dratavan.cutesound.databinding.ActivityAddinfoBinding;
import com.dratavan.cutesound.databinding.ActivityAddinfo2Binding;
import com.dratavan.cutesound.databinding.TabViewPagerBinding;
import com.dratavan.cutesound.databinding.ActivityAudiorecordBinding;
import com.dratavan.cutesound.databinding.ListBinding;
import com.dratavan.cutesound.databinding.ActivityBillsBinding;
import com.dratavan.cutesound.databinding.GoldRecordBinding;
import com.dratavan.cutesound.databinding.ActivityBoxBuyTicketsBinding;
import com.dratavan.cutesound.databinding.ActivityBuglyupgradeBinding;
import com.dratavan.cutesound.databinding.ActivityChatRoomBinding;
import com.dratavan.cutesound.databinding.ActivityCircleDetailBinding;
import com.dratavan.cutesound.databinding.ActivityCirclePhotoShowBinding;
import com.dratavan.cutesound.databinding.ActivityCreateTeamMessageBinding;
import com.dratavan.cutesound.databinding.ActivityDecorationStoreBinding;
import com.dratavan.cutesound.databinding.ActivityDraftsBinding;
import com.dratavan.cutesound.databinding.ActivityDynamicTopicDetailBinding;
import com.dratavan.cutesound.databinding.ActivityExchangeGoldBinding;
import com.dratavan.cutesound.databinding.ActivityFamilyAccountBinding;
import com.dratavan.cutesound.databinding.ActivityFamilyAccountDetailBinding;
import com.dratavan.cutesound.databinding.ActivityFamilyAnnounceBinding;
import com.dratavan.cutesound.databinding.ActivityFamilyCreatBinding;
import com.dratavan.cutesound.databinding.ActivityFamilyCreateAddBinding;
import com.dratavan.cutesound.databinding.ActivityFamilyEditInfoBinding;
import com.dratavan.cutesound.databinding.ActivityFamilyEmptyBinding;
import com.dratavan.cutesound.databinding.ActivityFamilyHeadImageBinding;
import com.dratavan.cutesound.databinding.ActivityFamilyListBinding;
import com.dratavan.cutesound.databinding.ActivityFamilyMemberBinding;
import com.dratavan.cutesound.databinding.ActivityFamilyMemberManagerListBinding;
import com.dratavan.cutesound.databinding.SearchListBinding;
import com.dratavan.cutesound.databinding.FamilyDetailBinding;
import com.dratavan.cutesound.databinding.WechatInfoBinding;
import com.dratavan.cutesound.databinding.FamilySettingsBinding;
import com.dratavan.cutesound.databinding.ActivityFootPrintBinding;
import com.dratavan.cutesound.databinding.ActivityForgerTeenagerPwdBinding;
import com.dratavan.cutesound.databinding.ActivityForgetPswBinding;
import com.dratavan.cutesound.databinding.ActivityFriendBlackListManageBinding;
import com.dratavan.cutesound.databinding.ActivityGenderUpdateBinding;
import com.dratavan.cutesound.databinding.ActivityGoldBeanRecordBinding;
import com.dratavan.cutesound.databinding.ActivityGoldBoxBinding;
import com.dratavan.cutesound.databinding.ActivityHomeSearchBinding;
import com.dratavan.cutesound.databinding.ActivityIngotOpenBinding;
import com.dratavan.cutesound.databinding.ActivityInputCodeBinding;
import com.dratavan.cutesound.databinding.ActivityInteractRecordBinding;
import com.dratavan.cutesound.databinding.ActivityLocalMusicListBinding;
import com.dratavan.cutesound.databinding.ActivityLogin2Binding;
import com.dratavan.cutesound.databinding.ActivityLogoutCodeBinding;
import com.dratavan.cutesound.databinding.ActivityLuckyMoneyCreationBinding;
import com.dratavan.cutesound.databinding.LuckyMoneyBinding;
import com.dratavan.cutesound.databinding.FrameContentBinding;
import com.dratavan.cutesound.databinding.ChangePasswordBinding;
import com.dratavan.cutesound.databinding.UserCarDetailBinding;
import com.dratavan.cutesound.databinding.FamilyInfoBinding;
import com.dratavan.cutesound.databinding.LabelsBinding;
import com.dratavan.cutesound.databinding.ActivityMyVoiceBinding;
import com.dratavan.cutesound.databinding.ActivityNewCircleBinding;
import com.dratavan.cutesound.databinding.ActivityNimTeamSetBinding;
import com.dratavan.cutesound.databinding.ActivityOrderGrabBinding;
import com.dratavan.cutesound.databinding.ActivityPersonalGiftBinding;
import com.dratavan.cutesound.databinding.PersonalHomepageBinding;
import com.dratavan.cutesound.databinding.UserListActivityBinding;
import com.dratavan.cutesound.databinding.PkPanelBinding;
import com.dratavan.cutesound.databinding.PhotoPagerBinding;
import com.dratavan.cutesound.databinding.ActivityPreviewVideoBinding;
import com.dratavan.cutesound.databinding.ActivityPrivacyPolicyBinding;
import com.dratavan.cutesound.databinding.ActivityProxyChargeBinding;
import com.dratavan.cutesound.databinding.ActivityPublicChatHallAitFriendsBinding;
import com.dratavan.cutesound.databinding.ActivityPublicChatHallSearchFriendsBinding;
import com.dratavan.cutesound.databinding.ActivityPublishBinding;
import com.dratavan.cutesound.databinding.ActivityReciveOrderBinding;
import com.dratavan.cutesound.databinding.ActivityRecommendUsersBinding;
import com.dratavan.cutesound.databinding.ActivityRecordBinding;
import com.dratavan.cutesound.databinding.ActivityRedRecordBinding;
import com.dratavan.cutesound.databinding.ActivityRegisterBinding;
import com.dratavan.cutesound.databinding.ActivityRoomBgBinding;
import com.dratavan.cutesound.databinding.ActivityRoomConsortiumManagerBinding;
import com.dratavan.cutesound.databinding.ActivityRoomFeedBackBinding;
import com.dratavan.cutesound.databinding.ActivityRoomInfoEditBinding;
import com.dratavan.cutesound.databinding.ActivityRoomManagerBinding;
import com.dratavan.cutesound.databinding.ActivityRoomSettingBinding;
import com.dratavan.cutesound.databinding.ActivityRoomShowGiftBinding;
import com.dratavan.cutesound.databinding.ActivityRoomTitleEditBinding;
import com.dratavan.cutesound.databinding.ActivityRoomVisitorListBinding;
import com.dratavan.cutesound.databinding.ActivitySelectFriendBinding;
import com.dratavan.cutesound.databinding.ActivitySelectUserBinding;
import com.dratavan.cutesound.databinding.ActivitySettingBinding;
import com.dratavan.cutesound.databinding.ActivitySilverBeanRecordBinding;
import com.dratavan.cutesound.databinding.ActivityTeamManagementBinding;
import com.dratavan.cutesound.databinding.ActivityTeamMemberListBinding;
import com.dratavan.cutesound.databinding.ActivityTeamMemberSearchListBinding;
import com.dratavan.cutesound.databinding.ActivityTeamWeeklyBillBinding;
import com.dratavan.cutesound.databinding.ActivityTeamWeeklyBillSearchBinding;
import com.dratavan.cutesound.databinding.ActivityTeenagerModeBinding;
import com.dratavan.cutesound.databinding.ActivityTeenagerPwdBinding;
import com.dratavan.cutesound.databinding.ActivityTkVideoBinding;
import com.dratavan.cutesound.databinding.ActivityTopicDetailBinding;
import com.dratavan.cutesound.databinding.ActivityTopicSearchBinding;
import com.dratavan.cutesound.databinding.ActivityUpdateTeamNameBinding;
import com.dratavan.cutesound.databinding.ActivityVerifyPhoneBinding;
import com.dratavan.cutesound.databinding.ActivityVisitorBinding;
import com.dratavan.cutesound.databinding.ActivityWheelSurfBinding;
import com.dratavan.cutesound.databinding.ActivityWithdrawBillsBinding;
import com.dratavan.cutesound.databinding.ActivityYmMoreRoomBinding;
import com.dratavan.cutesound.databinding.AllRedPacketDialogBinding;
import com.dratavan.cutesound.databinding.DialogAllServiceFortuneCatBinding;
import com.dratavan.cutesound.databinding.DialogBlindDateJoinListBinding;
import com.dratavan.cutesound.databinding.DialogBottomGiftBinding;
import com.dratavan.cutesound.databinding.DialogBoxHelpBinding;
import com.dratavan.cutesound.databinding.DialogBoxJackpotBinding;
import com.dratavan.cutesound.databinding.DialogBoxResultBinding;
import com.dratavan.cutesound.databinding.DialogBuyCarBinding;
import com.dratavan.cutesound.databinding.DialogBuyKeyBinding;
import com.dratavan.cutesound.databinding.DialogChargeDiyBinding;
import com.dratavan.cutesound.databinding.DialogCircleOperationBinding;
import com.dratavan.cutesound.databinding.DialogCircleReportBinding;
import com.dratavan.cutesound.databinding.DialogCreateTopicBinding;
import com.dratavan.cutesound.databinding.DialogCustomWalletBinding;
import com.dratavan.cutesound.databinding.DialogDiamonBoxSettingBinding;
import com.dratavan.cutesound.databinding.DialogDiamondBoxBinding;
import com.dratavan.cutesound.databinding.DialogDiamondBoxAnimalBinding;
import com.dratavan.cutesound.databinding.DialogDiamondBoxHelpBinding;
import com.dratavan.cutesound.databinding.DialogDiamondBoxJackpotBinding;
import com.dratavan.cutesound.databinding.DialogDiamondBoxResultBinding;
import com.dratavan.cutesound.databinding.DialogDiamondBuyKyBinding;
import com.dratavan.cutesound.databinding.DialogDiyPriceBinding;
import com.dratavan.cutesound.databinding.DialogEftTransferBinding;
import com.dratavan.cutesound.databinding.DialogEndWinBinding;
import com.dratavan.cutesound.databinding.DialogFamilyDedicateBinding;
import com.dratavan.cutesound.databinding.DialogFeelingBinding;
import com.dratavan.cutesound.databinding.DialogFluentModeBinding;
import com.dratavan.cutesound.databinding.DialogGiftAllServiceBinding;
import com.dratavan.cutesound.databinding.DialogGiftAllServiceLevelFourBinding;
import com.dratavan.cutesound.databinding.DialogGiftAllServiceLevelOneBinding;
import com.dratavan.cutesound.databinding.DialogGiftAllServiceLevelThreeBinding;
import com.dratavan.cutesound.databinding.DialogGiftAllServiceLevelTwoBinding;
import com.dratavan.cutesound.databinding.DialogGiftPackageBinding;
import com.dratavan.cutesound.databinding.DialogGoldMoreSheetBinding;
import com.dratavan.cutesound.databinding.DialogGoldMoreSheetNyBinding;
import com.dratavan.cutesound.databinding.AvatarCardBinding;
import com.dratavan.cutesound.databinding.VoiceListBinding;
import com.dratavan.cutesound.databinding.UserProfileBinding;
import com.dratavan.cutesound.databinding.IngotPrizeListBinding;
import com.dratavan.cutesound.databinding.UpdateDialogBinding;
import com.dratavan.cutesound.databinding.HintButtonsBinding;
import com.dratavan.cutesound.databinding.LevelTipBinding;
import com.dratavan.cutesound.databinding.UserCardBinding;
import com.dratavan.cutesound.databinding.MyPlateBinding;
import com.dratavan.cutesound.databinding.NotifySettingsBinding;
import com.dratavan.cutesound.databinding.UserProfileBinding2;
import com.dratavan.cutesound.databinding.ExchangeOptionsBinding;
import com.dratavan.cutesound.databinding.TimeInputBinding;
import com.dratavan.cutesound.databinding.DialogPkingBinding;
import com.dratavan.cutesound.databinding.DialogPubHeadLineBinding;
import com.dratavan.cutesound.databinding.DialogRobotWelcomeBinding;
import com.dratavan.cutesound.databinding.DialogRoomMoreBinding;
import com.dratavan.cutesound.databinding.DialogRoomNameplateBinding;
import com.dratavan.cutesound.databinding.DialogRoomPwdBinding;
import com.dratavan.cutesound.databinding.DialogSendRedpacketBinding;
import com.dratavan.cutesound.databinding.DialogShareHomeBinding;
import com.dratavan.cutesound.databinding.DialogSysNotifyBinding;
import com.dratavan.cutesound.databinding.GuardBinding;
import com.dratavan.cutesound.databinding.TreasureBoxBinding;
import com.dratavan.cutesound.databinding.TitleContentBinding;
import com.dratavan.cutesound.databinding.PartyBinding;
import com.dratavan.cutesound.databinding.UserCardBinding2;
import com.dratavan.cutesound.databinding.GiftPanelBinding2;
import com.dratavan.cutesound.databinding.GiftPanelBinding;
import com.dratavan.cutesound.databinding.RecyclerContainerBinding;
import com.dratavan.cutesound.databinding.RedPacketBinding;
import com.dratavan.cutesound.databinding.RefreshListBinding;
import com.dratavan.cutesound.databinding.AvRoomBinding;
import com.dratavan.cutesound.databinding.ScrollImageBinding;
import com.dratavan.cutesound.databinding.RefreshListBinding2;
import com.dratavan.cutesound.databinding.SegmentPagerBinding;
import com.dratavan.cutesound.databinding.TabIndicatorBinding;
import com.dratavan.cutesound.databinding.LiveRoomBinding;
import com.dratavan.cutesound.databinding.FragmentCircleCommentBinding;
import com.dratavan.cutesound.databinding.FragmentCircleContentBinding;
import com.dratavan.cutesound.databinding.FragmentCircleFindBinding;
import com.dratavan.cutesound.databinding.FragmentCirclePlazaBinding;
import com.dratavan.cutesound.databinding.FragmentCommonWebViewBinding;
import com.dratavan.cutesound.databinding.FragmentDiamondBoxPrizeRecordBinding;
import com.dratavan.cutesound.databinding.FragmentDiamondRecordBinding;
import com.dratavan.cutesound.databinding.FragmentFamilyAccountBinding;
import com.dratavan.cutesound.databinding.FragmentFamilyCreat1Binding;
import com.dratavan.cutesound.databinding.FragmentFamilyCreat2Binding;
import com.dratavan.cutesound.databinding.FragmentFamilyRankingListChildBinding;
import com.dratavan.cutesound.databinding.FragmentFamilyRankingListTypeBinding;
import com.dratavan.cutesound.databinding.FragmentFamilyRoomsBinding;
import com.dratavan.cutesound.databinding.FragmentFindBinding;
import com.dratavan.cutesound.databinding.FragmentFind2Binding;
import com.dratavan.cutesound.databinding.FragmentHomeAttentionBinding;
import com.dratavan.cutesound.databinding.FragmentHomeDynamicBinding;
import com.dratavan.cutesound.databinding.FragmentHomeItemBinding;
import com.dratavan.cutesound.databinding.FragmentHomeMeDynamicBinding;
import com.dratavan.cutesound.databinding.FragmentHomeMoreBinding;
import com.dratavan.cutesound.databinding.FragmentMainHomeBinding;
import com.dratavan.cutesound.databinding.FragmentMeBinding;
import com.dratavan.cutesound.databinding.FragmentMsgNewBinding;
import com.dratavan.cutesound.databinding.FragmentMyCarBinding;
import com.dratavan.cutesound.databinding.MyFamilyInfoBinding;
import com.dratavan.cutesound.databinding.BaseListBinding;
import com.dratavan.cutesound.databinding.PersonalHomepageBinding2;
import com.dratavan.cutesound.databinding.HomeBinding;
import com.dratavan.cutesound.databinding.RecyclerListBinding;
import com.dratavan.cutesound.databinding.RecyclerListBinding2;
import com.dratavan.cutesound.databinding.RefreshListBinding3;
import com.dratavan.cutesound.databinding.IndicatorPagerBinding;
import com.dratavan.cutesound.databinding.RankBinding;
import com.dratavan.cutesound.databinding.FragmentRankingListChildBinding;
import com.dratavan.cutesound.databinding.FragmentRankingListBinding;
import com.dratavan.cutesound.databinding.FragmentRecyclerIngotRecordBinding;
import com.dratavan.cutesound.databinding.FragmentRecyclerViewBindNoBgBinding;
import com.dratavan.cutesound.databinding.FragmentRedRecordBinding;
import com.dratavan.cutesound.databinding.FragmentRexylerviewBindBinding;
import com.dratavan.cutesound.databinding.FragmentRoomContributeBinding;
import com.dratavan.cutesound.databinding.FragmentRoomContributeTabBinding;
import com.dratavan.cutesound.databinding.FragmentRoomRankBinding;
import com.dratavan.cutesound.databinding.FragmentRoomRankingListChildBinding;
import com.dratavan.cutesound.databinding.FragmentSearchRoomBinding;
import com.dratavan.cutesound.databinding.FragmentSearchUserBinding;
import com.dratavan.cutesound.databinding.FragmentSilverBeanIncomeBinding;
import com.dratavan.cutesound.databinding.FragmentSilverRecordBinding;
import com.dratavan.cutesound.databinding.FragmentTeamListBinding;
import com.dratavan.cutesound.databinding.FragmentTopicRankBinding;
import com.dratavan.cutesound.databinding.FragmentVisitorListBinding;
import com.dratavan.cutesound.databinding.FragmentXrexylerviewBinding;
import com.dratavan.cutesound.databinding.HeadFragmentHotBinding;
import com.dratavan.cutesound.databinding.HeaderTeamCurrencyBillBinding;
import com.dratavan.cutesound.databinding.ItemAddTeamMemberBinding;
import com.dratavan.cutesound.databinding.ItemAttentionCircleBinding;
import com.dratavan.cutesound.databinding.ItemAttentionHomeBinding;
import com.dratavan.cutesound.databinding.ItemBgBinding;
import com.dratavan.cutesound.databinding.BillRecordBinding;
import com.dratavan.cutesound.databinding.BillDiamondBinding;
import com.dratavan.cutesound.databinding.BillSilverBinding;
import com.dratavan.cutesound.databinding.BillSettleBinding;
import com.dratavan.cutesound.databinding.PrizeDetailBinding;
import com.dratavan.cutesound.databinding.PrizeListBinding;
import com.dratavan.cutesound.databinding.PrizeImageBinding;
import com.dratavan.cutesound.databinding.ItemBuyKeyBinding;
import com.dratavan.cutesound.databinding.ItemBuyTicketBinding;
import com.dratavan.cutesound.databinding.ItemBuyTicketNyBinding;
import com.dratavan.cutesound.databinding.ItemCarShopBinding;
import com.dratavan.cutesound.databinding.MeCircleItemBinding;
import com.dratavan.cutesound.databinding.CommentItemBinding;
import com.dratavan.cutesound.databinding.LanguageTopicBinding;
import com.dratavan.cutesound.databinding.PrizeItemBinding;
import com.dratavan.cutesound.databinding.PrizeGiftBinding;
import com.dratavan.cutesound.databinding.CircleInfoItemBinding;
import com.dratavan.cutesound.databinding.MeCircleBinding;
import com.dratavan.cutesound.databinding.TopicSearchItemBinding;
import com.dratavan.cutesound.databinding.FamilyAccountItemBinding;
import com.dratavan.cutesound.databinding.FamilyAccountDayBinding;
import com.dratavan.cutesound.databinding.FamilyAccountDetailItemBinding;
import com.dratavan.cutesound.databinding.FamilyApplyItemBinding;
import com.dratavan.cutesound.databinding.AvatarBinding;
import com.dratavan.cutesound.databinding.FamilyInfoAvatarBinding;
import com.dratavan.cutesound.databinding.FamilyMemberItemBinding;
import com.dratavan.cutesound.databinding.FamilyMemberBinding;
import com.dratavan.cutesound.databinding.FamilyManagerItemBinding;
import com.dratavan.cutesound.databinding.FamilyInfoBinding2;
import com.dratavan.cutesound.databinding.RankItemBinding;
import com.dratavan.cutesound.databinding.FamilyRoomItemBinding;
import com.dratavan.cutesound.databinding.FamilyMemberSimpleBinding;
import com.dratavan.cutesound.databinding.ItemFindAdvBinding;
import com.dratavan.cutesound.databinding.ItemFootPrintBinding;
import com.dratavan.cutesound.databinding.ItemFriendBlackListManageBinding;
import com.dratavan.cutesound.databinding.ItemGiftMemberBinding;
import com.dratavan.cutesound.databinding.ItemGiftMicUserBinding;
import com.dratavan.cutesound.databinding.ItemGiftRoomShowBinding;
import com.dratavan.cutesound.databinding.ItemGoldRecordBinding;
import com.dratavan.cutesound.databinding.ItemHeadWearBinding;
import com.dratavan.cutesound.databinding.ItemHelpVoiceBinding;
import com.dratavan.cutesound.databinding.ItemFunRoomBinding;
import com.dratavan.cutesound.databinding.ItemHomeHotRecommendBinding;
import com.dratavan.cutesound.databinding.ItemHomeHotTopBinding;
import com.dratavan.cutesound.databinding.CircleHomeMeDynamicBinding;
import com.dratavan.cutesound.databinding.ItemHomePersonHotBinding;
import com.dratavan.cutesound.databinding.ItemImageBinding;
import com.dratavan.cutesound.databinding.ItemIngotJackpotBinding;
import com.dratavan.cutesound.databinding.ItemIngotOpenOneBinding;
import com.dratavan.cutesound.databinding.ItemInteractRecordBinding;
import com.dratavan.cutesound.databinding.ItemLabelListBinding;
import com.dratavan.cutesound.databinding.ItemLastGiftRoomShowBinding;
import com.dratavan.cutesound.databinding.ChatUserItemBinding;
import com.dratavan.cutesound.databinding.BackgroundItemBinding;
import com.dratavan.cutesound.databinding.HeadWearItemBinding;
import com.dratavan.cutesound.databinding.PlateItemBinding;
import com.dratavan.cutesound.databinding.OnlineMemberItemBinding;
import com.dratavan.cutesound.databinding.ItemOrderGrabBinding;
import com.dratavan.cutesound.databinding.ItemPersonActyBinding;
import com.dratavan.cutesound.databinding.ItemAvatarRoomBinding;
import com.dratavan.cutesound.databinding.ItemKaiheiRoomBinding;
import com.dratavan.cutesound.databinding.ItemPersonalGiftBinding;
import com.dratavan.cutesound.databinding.ItemPersonalMedalBinding;
import com.dratavan.cutesound.databinding.ItemPkMicBinding;
import com.dratavan.cutesound.databinding.ItemPkRecordBinding;
import com.dratavan.cutesound.databinding.ItemPkUserBinding;
import com.dratavan.cutesound.databinding.ItemPkUserSmallBinding;
import com.dratavan.cutesound.databinding.ItemPkUserTwoBinding;
import com.dratavan.cutesound.databinding.ItemPkUserTwoSmallBinding;
import com.dratavan.cutesound.databinding.DeletableNumItemBinding;
import com.dratavan.cutesound.databinding.RoomRankItemBinding;
import com.dratavan.cutesound.databinding.RoomRankItemAltBinding;
import com.dratavan.cutesound.databinding.RoomRankItemRoundBinding;
import com.dratavan.cutesound.databinding.CircleMomentItemBinding;
import com.dratavan.cutesound.databinding.PrizeItemBinding2;
import com.dratavan.cutesound.databinding.RankItemBinding2;
import com.dratavan.cutesound.databinding.UserCardBinding3;
import com.dratavan.cutesound.databinding.ReceiveRecordItemBinding;
import com.dratavan.cutesound.databinding.SendRecordItemBinding;
import com.dratavan.cutesound.databinding.AvatarBinding2;
import com.dratavan.cutesound.databinding.ItemRoomConsortiumSelectListBinding;
import com.dratavan.cutesound.databinding.ItemRoomConsortiumSelectedListBinding;
import com.dratavan.cutesound.databinding.ItemRoomNameplateDialogBinding;
import com.dratavan.cutesound.databinding.ItemRoomThemeBinding;
import com.dratavan.cutesound.databinding.ItemSearchRoomBinding;
import com.dratavan.cutesound.databinding.UserProfileBinding3;
import com.dratavan.cutesound.databinding.BillRecordBinding2;
import com.dratavan.cutesound.databinding.RoomBillItemBinding;
import com.dratavan.cutesound.databinding.GiftBillItemBinding;
import com.dratavan.cutesound.databinding.BillShowItemBinding;
import com.dratavan.cutesound.databinding.BillTimeItemBinding;
import com.dratavan.cutesound.databinding.TeamItemBinding;
import com.dratavan.cutesound.databinding.ItemTeamMemberListBinding;
import com.dratavan.cutesound.databinding.ItemTeamWeeklyBillTranscationRecordBinding;
import com.dratavan.cutesound.databinding.ItemThumbPhotoBinding;
import com.dratavan.cutesound.databinding.ItemTopicBinding;
import com.dratavan.cutesound.databinding.ItemTopicHotBinding;
import com.dratavan.cutesound.databinding.ItemTopicImageBinding;
import com.dratavan.cutesound.databinding.ItemTopicSearchBinding;
import com.dratavan.cutesound.databinding.ItemTopicSquareBinding;
import com.dratavan.cutesound.databinding.ItemUserCarBinding;
import com.dratavan.cutesound.databinding.ItemUserRankBinding;
import com.dratavan.cutesound.databinding.ItemWheelGiftBinding;
import com.dratavan.cutesound.databinding.ItemWheelMerberBinding;
import com.dratavan.cutesound.databinding.ItemsDiamondBillRecordsBinding;
import com.dratavan.cutesound.databinding.LayoutCircleChatHallTextBinding;
import com.dratavan.cutesound.databinding.LayoutCircleContentBinding;
import com.dratavan.cutesound.databinding.LayoutCircleInfoBinding;
import com.dratavan.cutesound.databinding.LayoutHeadRedBinding;
import com.dratavan.cutesound.databinding.HomeNoticeBinding;
import com.dratavan.cutesound.databinding.HomeTopTagBinding;
import com.dratavan.cutesound.databinding.LayoutPkSmallBinding;
import com.dratavan.cutesound.databinding.LayoutRefreshRvBinding;
import com.dratavan.cutesound.databinding.LayoutRefreshRvMarginBinding;
import com.dratavan.cutesound.databinding.LayoutUserFamilyBinding;
import com.dratavan.cutesound.databinding.DialogSuperRouletteRuleBinding;
import com.dratavan.cutesound.databinding.DialogSuperRouletteSelectedBinding;
import com.dratavan.cutesound.databinding.SuperRouletteMasterBinding;
import com.dratavan.cutesound.databinding.FragmentBoxJackpotBinding;
import com.dratavan.cutesound.databinding.ListItemBoxRankingBinding;
import com.dratavan.cutesound.databinding.ListItemDiamondPriceRecordBinding;
import com.dratavan.cutesound.databinding.ListItemFindStarFamilyListBinding;
import com.dratavan.cutesound.databinding.ListItemFriendBinding;
import com.dratavan.cutesound.databinding.ListItemIngotRecordBinding;
import com.dratavan.cutesound.databinding.ListItemMagicWallInfoBinding;
import com.dratavan.cutesound.databinding.ListItemPriceBinding;
import com.dratavan.cutesound.databinding.ListItemPriceRecordBinding;
import com.dratavan.cutesound.databinding.ListItemPriceRecordNyBinding;
import com.dratavan.cutesound.databinding.ListItemRecommendUserBinding;
import com.dratavan.cutesound.databinding.ListItemRoomBlackBinding;
import com.dratavan.cutesound.databinding.ListItemRoomVisitBinding;
import com.dratavan.cutesound.databinding.ListItemVipPriceRecordBinding;
import com.dratavan.cutesound.databinding.ListItemVipPriceRecordNyBinding;
import com.dratavan.cutesound.databinding.ListItemVisitBinding;
import com.dratavan.cutesound.databinding.RedPacketDialogBinding;
import com.dratavan.cutesound.databinding.TiktokDialogChatMoreBinding;
import com.dratavan.cutesound.databinding.TkItemCircleCommentBinding;
import com.dratavan.cutesound.databinding.TkLayoutCircleChatHallTextBinding;
import com.dratavan.cutesound.databinding.WalletFragmentRedbagBinding;
import com.dratavan.cutesound.databinding.WheelSurfFragmentRoomCommonBinding;
import com.dratavan.cutesound.databinding.BuyPackageBinding;
import com.dratavan.cutesound.databinding.DreamTicketRecordItemBinding;
import com.dratavan.cutesound.databinding.ExDreamTicketRecordBinding;
import com.dratavan.cutesound.databinding.ExGiftsRecordItemBinding;
import com.dratavan.cutesound.databinding.ExRoomGameRecordItemBinding;
import com.dratavan.cutesound.databinding.ExShard2GiftsBinding;
import com.dratavan.cutesound.databinding.ExchangeGiftsRecordBinding;
import com.dratavan.cutesound.databinding.ExchangeGiftsRoomRecordBinding;
import com.dratavan.cutesound.databinding.ItemXinyuanPackageBinding;

/**
 * Maps each data-bound layout id to the binding class that wraps a view inflated from it. A layout
 * appears at most once, because Java rejects duplicate case labels in one switch, so each layout
 * id has exactly one binding class here. Several binding classes are not named after their layout,
 * so look up the layout's case below rather than guessing the class name.
 *
 * Resolves the string tags on bound layouts to R.layout ids, and numeric binding ids to their
 * names. Both lookups return a neutral value, 0 or null, on no match instead of throwing.
 */
class DataBinderMapperImpl extends DataBinderMapper
{
  /**
   * Takes no arguments and sets nothing. The class declares no instance fields, so every result
   * depends only on the arguments passed in and on the static name table in InnerBrLookup.
   */
  public DataBinderMapperImpl()
  {
  }
  
  // Creates the binding for a layout id after checking that the root view carries the matching layout tag.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
  {
    // Declared once above the switch because all case labels share one block scope, so a
    // declaration inside each case would clash with the one in the next case. Every case assigns
    // it from the view before reading it, so no value left by another path is ever tested.
    Object tag;
    // Dispatches on the integer alone, and the view is not touched until a label matches. The
    // labels are compile-time constants, so two entries with the same value would not compile.
    // That is why each layout id leads to exactly one binding class.
    switch (layoutId)
    {
    // Written first, but Java takes default only when no label matches, whatever its position. An
    // unlisted id gives null instead of an exception. For example, getLayoutId("bogus") returns 0,
    // and passing that 0 here lands on this line, so callers must check the result for null before
    // using it.
    default: 
      return null;
    // Worked trace: a root tagged "layout/activity_account_day_0" and passed with this id yields a
    // new ActivityAccountDayBinding. The same view passed with any other listed id reaches that
    // id's case, fails its literal and throws. Every case below repeats these steps and differs
    // only in the id, the tag literal, the class constructed and the message text.
    case R.layout.activity_account_day: 
      // Reads the tag as it is at call time. If the root's tag was replaced after inflation, even
      // a view of the right layout is rejected. Nothing checks the view for null first, so a null
      // view throws NullPointerException here, before either message below.
      tag = view.getTag();
      // Kept apart from the equality test only to choose which exception to throw. An absent tag
      // gets the generic RuntimeException, and a present but different tag gets
      // IllegalArgumentException. The literal-first equals below would already return false for
      // null, so this branch changes only the error, not whether a binding is made.
      if (tag != null) {
        // The literal is the receiver, so String.equals decides. A tag that is not a String fails,
        // and so does a String that differs in any character, such as "_1" in place of the final
        // "_0". Both continue past the if/else to the IllegalArgumentException.
        if ("layout/activity_account_day_0".equals(tag)) {
          // The binding gets exactly the component and view this method received. The mapper adds
          // nothing and caches nothing, so two calls with the same view construct two separate
          // binding objects over that view.
          return new ActivityAccountDayBinding(component, view);
        }
      } else {
        // Unchecked, so callers need not declare it. The message text is the same in every case
        // and does not name the layout, so only the stack trace and the id the caller passed show
        // which layout was asked for.
        throw new RuntimeException("view must have a tag");
      }
      // Reached only when a tag exists but does not match, because a match returns and a null tag
      // throws above. Concatenation renders the tag through String.valueOf, so a root tagged
      // "layout/activity_bills_0" gives "...activity_account_day is invalid. Received:
      // layout/activity_bills_0". Every case ends in a return or a throw, so no break is needed.
      throw new IllegalArgumentException("The tag for activity_account_day is invalid. Received: " + tag);
    // The doubled word is part of the layout's name. It must appear the same way in four places:
    // the label, the tag literal, the message and the matching getLayoutId entry. Renaming it in
    // some of them but not all breaks the path from tag to binding for this screen.
    case R.layout.activity_activity_center: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_activity_center_0".equals(tag)) {
          return new ActivityActivityCenterBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_activity_center is invalid. Received: " + tag);
    // To add a data-bound layout, copy a whole block like this one, both throws included. Without
    // the final throw, a mismatched tag would run on into the next label's code, which rereads the
    // tag and tests it against another layout's literal, so the error would name the wrong layout.
    case R.layout.activity_add_music_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_add_music_list_0".equals(tag)) {
          return new ActivityAddMusicListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_add_music_list is invalid. Received: " + tag);
    // This case and the search-list case below are separate ids with separate literals. Because
    // equals compares whole strings, sharing a name prefix gives no partial match:
    // "layout/activity_add_team_member_0" passed with the search-list id fails there.
    case R.layout.activity_add_team_member: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_add_team_member_0".equals(tag)) {
          return new ActivityAddTeamMemberBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_add_team_member is invalid. Received: " + tag);
    case R.layout.activity_add_team_member_search_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_add_team_member_search_list_0".equals(tag)) {
          return new ActivityAddTeamMemberSearchListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_add_team_member_search_list is invalid. Received: " + tag);
    // activity_addinfo and activity_addinfo2 differ only by the trailing digit, and each accepts
    // only its own literal. A root from one passed with the other's id throws
    // IllegalArgumentException, even though the two binding classes look alike.
    case R.layout.activity_addinfo: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_addinfo_0".equals(tag)) {
          return new ActivityAddinfoBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_addinfo is invalid. Received: " + tag);
    case R.layout.activity_addinfo2: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_addinfo2_0".equals(tag)) {
          return new ActivityAddinfo2Binding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_addinfo2 is invalid. Received: " + tag);
    // The result here is a TabViewPagerBinding, not a class named after the layout. No
    // ActivityAttentionHomeBinding is imported in this document, so code that casts the result for
    // this id has to use TabViewPagerBinding.
    case R.layout.activity_attention_home: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_attention_home_0".equals(tag)) {
          return new TabViewPagerBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_attention_home is invalid. Received: " + tag);
    case R.layout.activity_audiorecord: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_audiorecord_0".equals(tag)) {
          return new ActivityAudiorecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_audiorecord is invalid. Received: " + tag);
    // activity_bill_record is wrapped by ListBinding, a name that gives no hint of bills. When you
    // change this screen's layout, ListBinding is the class whose fields and setters follow from
    // it.
    case R.layout.activity_bill_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_bill_record_0".equals(tag)) {
          return new ListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_bill_record is invalid. Received: " + tag);
    // activity_bills and activity_bills_gift share a prefix but give unrelated classes: this one
    // gives ActivityBillsBinding, and the next gives GoldRecordBinding. A cast written for one
    // will not fit a binding from the other.
    case R.layout.activity_bills: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_bills_0".equals(tag)) {
          return new ActivityBillsBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_bills is invalid. Received: " + tag);
    // activity_bills_gift leads to GoldRecordBinding. Code looking for a class named after the
    // gift-bills layout will find nothing among the imports, so search for the layout name in this
    // switch instead.
    case R.layout.activity_bills_gift: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_bills_gift_0".equals(tag)) {
          return new GoldRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_bills_gift is invalid. Received: " + tag);
    // The literal repeats the plural "tickets" from the layout name. The item layouts further down
    // use the singular item_buy_ticket and item_buy_ticket_ny, and each of those has its own id,
    // literal and class.
    case R.layout.activity_box_buy_tickets: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_box_buy_tickets_0".equals(tag)) {
          return new ActivityBoxBuyTicketsBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_box_buy_tickets is invalid. Received: " + tag);
    case R.layout.activity_buglyupgrade: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_buglyupgrade_0".equals(tag)) {
          return new ActivityBuglyupgradeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_buglyupgrade is invalid. Received: " + tag);
    case R.layout.activity_chat_room: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_chat_room_0".equals(tag)) {
          return new ActivityChatRoomBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_chat_room is invalid. Received: " + tag);
    // The circle-detail and circle-photo-show screens each have their own case. A root inflated
    // from one is never accepted under the other's id, because the literals differ after
    // "activity_circle_".
    case R.layout.activity_circle_detail: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_circle_detail_0".equals(tag)) {
          return new ActivityCircleDetailBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_circle_detail is invalid. Received: " + tag);
    case R.layout.activity_circle_photo_show: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_circle_photo_show_0".equals(tag)) {
          return new ActivityCirclePhotoShowBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_circle_photo_show is invalid. Received: " + tag);
    case R.layout.activity_create_team_message: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_create_team_message_0".equals(tag)) {
          return new ActivityCreateTeamMessageBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_create_team_message is invalid. Received: " + tag);
    // The store screen maps to ActivityDecorationStoreBinding, while activity_my_decoration
    // further down maps to UserCarDetailBinding. Similar screen names do not mean similar binding
    // classes.
    case R.layout.activity_decoration_store: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_decoration_store_0".equals(tag)) {
          return new ActivityDecorationStoreBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_decoration_store is invalid. Received: " + tag);
    // The drafts screen uses ActivityDraftsBinding, but each draft row, item_drafts, uses
    // CircleInfoItemBinding. Screen and row are bound through different classes with no shared
    // naming.
    case R.layout.activity_drafts: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_drafts_0".equals(tag)) {
          return new ActivityDraftsBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_drafts is invalid. Received: " + tag);
    // activity_dynamic_topic_detail and activity_topic_detail are two layouts with two classes. A
    // root tagged with one literal thrown at the other id fails with IllegalArgumentException
    // naming the id's layout, not the view's.
    case R.layout.activity_dynamic_topic_detail: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_dynamic_topic_detail_0".equals(tag)) {
          return new ActivityDynamicTopicDetailBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_dynamic_topic_detail is invalid. Received: " + tag);
    case R.layout.activity_exchange_gold: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_exchange_gold_0".equals(tag)) {
          return new ActivityExchangeGoldBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_exchange_gold is invalid. Received: " + tag);
    // Four layouts share the family_account stem: this screen, its detail screen, the
    // fragment_family_account fragment and the item_family_account row. Each has its own id and
    // literal, so moving a view between them needs both the id and the root tag changed.
    case R.layout.activity_family_account: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_family_account_0".equals(tag)) {
          return new ActivityFamilyAccountBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_family_account is invalid. Received: " + tag);
    case R.layout.activity_family_account_detail: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_family_account_detail_0".equals(tag)) {
          return new ActivityFamilyAccountDetailBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_family_account_detail is invalid. Received: " + tag);
    case R.layout.activity_family_announce: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_family_announce_0".equals(tag)) {
          return new ActivityFamilyAnnounceBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_family_announce is invalid. Received: " + tag);
    // Note the spelling "creat" here and in fragment_family_creat1/2, against "create" in
    // activity_family_create_add. The tag literals keep these spellings exactly, so
    // "layout/activity_family_create_0" matches nothing.
    case R.layout.activity_family_creat: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_family_creat_0".equals(tag)) {
          return new ActivityFamilyCreatBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_family_creat is invalid. Received: " + tag);
    // The correctly spelled "create" belongs only to this layout. This makes it easy to pass the
    // wrong id when wiring the family creation screens.
    case R.layout.activity_family_create_add: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_family_create_add_0".equals(tag)) {
          return new ActivityFamilyCreateAddBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_family_create_add is invalid. Received: " + tag);
    case R.layout.activity_family_edit_info: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_family_edit_info_0".equals(tag)) {
          return new ActivityFamilyEditInfoBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_family_edit_info is invalid. Received: " + tag);
    case R.layout.activity_family_empty: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_family_empty_0".equals(tag)) {
          return new ActivityFamilyEmptyBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_family_empty is invalid. Received: " + tag);
    case R.layout.activity_family_head_image: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_family_head_image_0".equals(tag)) {
          return new ActivityFamilyHeadImageBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_family_head_image is invalid. Received: " + tag);
    case R.layout.activity_family_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_family_list_0".equals(tag)) {
          return new ActivityFamilyListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_family_list is invalid. Received: " + tag);
    // activity_family_member, activity_family_member_manager_list and
    // activity_family_normal_member_list are three separate entries. Only the first two use
    // classes named after their layout.
    case R.layout.activity_family_member: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_family_member_0".equals(tag)) {
          return new ActivityFamilyMemberBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_family_member is invalid. Received: " + tag);
    case R.layout.activity_family_member_manager_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_family_member_manager_list_0".equals(tag)) {
          return new ActivityFamilyMemberManagerListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_family_member_manager_list is invalid. Received: " + tag);
    // The plain member list is bound through SearchListBinding, which names neither family nor
    // members. Its field set comes from this layout.
    case R.layout.activity_family_normal_member_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_family_normal_member_list_0".equals(tag)) {
          return new SearchListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_family_normal_member_list is invalid. Received: " + tag);
    // activity_family_operation produces FamilyDetailBinding. The name suggests a detail screen,
    // but the tag test here admits only roots tagged "layout/activity_family_operation_0".
    case R.layout.activity_family_operation: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_family_operation_0".equals(tag)) {
          return new FamilyDetailBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_family_operation is invalid. Received: " + tag);
    case R.layout.activity_family_verify: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_family_verify_0".equals(tag)) {
          return new WechatInfoBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_family_verify is invalid. Received: " + tag);
    // The VIP manager screen uses FamilySettingsBinding. Changing this layout changes what
    // FamilySettingsBinding exposes, even though neither "vip" nor "manager" is in the class name.
    case R.layout.activity_family_vip_manager: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_family_vip_manager_0".equals(tag)) {
          return new FamilySettingsBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_family_vip_manager is invalid. Received: " + tag);
    case R.layout.activity_foot_print: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_foot_print_0".equals(tag)) {
          return new ActivityFootPrintBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_foot_print is invalid. Received: " + tag);
    // The spelling "forger" here differs from "forget" in the next case, and both literals keep
    // their own spelling. A root tagged "layout/activity_forget_teenager_pwd_0" matches neither
    // and is rejected.
    case R.layout.activity_forger_teenager_pwd: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_forger_teenager_pwd_0".equals(tag)) {
          return new ActivityForgerTeenagerPwdBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_forger_teenager_pwd is invalid. Received: " + tag);
    case R.layout.activity_forget_psw: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_forget_psw_0".equals(tag)) {
          return new ActivityForgetPswBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_forget_psw is invalid. Received: " + tag);
    case R.layout.activity_friend_black_list_manage: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_friend_black_list_manage_0".equals(tag)) {
          return new ActivityFriendBlackListManageBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_friend_black_list_manage is invalid. Received: " + tag);
    case R.layout.activity_gender_update: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_gender_update_0".equals(tag)) {
          return new ActivityGenderUpdateBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_gender_update is invalid. Received: " + tag);
    // The gold-bean and silver-bean record screens are separate cases with their own classes.
    // Neither accepts the other's root.
    case R.layout.activity_gold_bean_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_gold_bean_record_0".equals(tag)) {
          return new ActivityGoldBeanRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_gold_bean_record is invalid. Received: " + tag);
    case R.layout.activity_gold_box: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_gold_box_0".equals(tag)) {
          return new ActivityGoldBoxBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_gold_box is invalid. Received: " + tag);
    case R.layout.activity_home_search: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_home_search_0".equals(tag)) {
          return new ActivityHomeSearchBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_home_search is invalid. Received: " + tag);
    case R.layout.activity_ingot_open: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_ingot_open_0".equals(tag)) {
          return new ActivityIngotOpenBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_ingot_open is invalid. Received: " + tag);
    case R.layout.activity_input_code: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_input_code_0".equals(tag)) {
          return new ActivityInputCodeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_input_code is invalid. Received: " + tag);
    // This screen and its row layout, item_interact_record, are separate cases, one for the screen
    // and one for each row. Rows are bound one root view per call, like any other layout here.
    case R.layout.activity_interact_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_interact_record_0".equals(tag)) {
          return new ActivityInteractRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_interact_record is invalid. Received: " + tag);
    // The local and add music lists are unrelated cases despite the shared "music_list" suffix.
    // Equality is tested on whole strings, so suffixes never cross-match.
    case R.layout.activity_local_music_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_local_music_list_0".equals(tag)) {
          return new ActivityLocalMusicListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_local_music_list is invalid. Received: " + tag);
    // The digit stays before the "_0" suffix, so the accepted tag is "layout/activity_login2_0".
    // "layout/activity_login_0" is neither this layout nor any other listed here.
    case R.layout.activity_login2: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_login2_0".equals(tag)) {
          return new ActivityLogin2Binding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_login2 is invalid. Received: " + tag);
    case R.layout.activity_logout_code: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_logout_code_0".equals(tag)) {
          return new ActivityLogoutCodeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_logout_code is invalid. Received: " + tag);
    case R.layout.activity_lucky_money_creation: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_lucky_money_creation_0".equals(tag)) {
          return new ActivityLuckyMoneyCreationBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_lucky_money_creation is invalid. Received: " + tag);
    // The lucky-money detail screen is wrapped by LuckyMoneyBinding. The creation screen above
    // keeps its full-name class, so the two screens of the feature are reached through differently
    // shaped names.
    case R.layout.activity_lucky_money_detail: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_lucky_money_detail_0".equals(tag)) {
          return new LuckyMoneyBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_lucky_money_detail is invalid. Received: " + tag);
    // activity_me_circle returns a FrameContentBinding. The class name describes neither the
    // screen nor the circle feature.
    case R.layout.activity_me_circle: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_me_circle_0".equals(tag)) {
          return new FrameContentBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_me_circle is invalid. Received: " + tag);
    // The modify-password screen returns ChangePasswordBinding. Search for the layout name in this
    // switch, not for a class named after it.
    case R.layout.activity_modify_pwd: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_modify_pwd_0".equals(tag)) {
          return new ChangePasswordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
    // The decoration screen returns UserCarDetailBinding. Code holding this result reaches the
    // decoration layout's views through that class.
    case R.layout.activity_my_decoration: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_my_decoration_0".equals(tag)) {
          return new UserCarDetailBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_my_decoration is invalid. Received: " + tag);
    // Three similar classes are spread over different layouts: FamilyInfoBinding here,
    // FamilyInfoBinding2 for item_family_rank and MyFamilyInfoBinding for
    // fragment_my_family_content. The numeric suffix does not say which layout a class serves.
    case R.layout.activity_my_family: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_my_family_0".equals(tag)) {
          return new FamilyInfoBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_my_family is invalid. Received: " + tag);
    // activity_my_labels returns LabelsBinding. Its rows use item_label_list, handled by its own
    // case with ItemLabelListBinding.
    case R.layout.activity_my_labels: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_my_labels_0".equals(tag)) {
          return new LabelsBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_my_labels is invalid. Received: " + tag);
    case R.layout.activity_my_voice: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_my_voice_0".equals(tag)) {
          return new ActivityMyVoiceBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_my_voice is invalid. Received: " + tag);
    case R.layout.activity_new_circle: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_new_circle_0".equals(tag)) {
          return new ActivityNewCircleBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_new_circle is invalid. Received: " + tag);
    case R.layout.activity_nim_team_set: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_nim_team_set_0".equals(tag)) {
          return new ActivityNimTeamSetBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_nim_team_set is invalid. Received: " + tag);
    // The order-grab screen, its row item_order_grab and its setting dialog are three cases. The
    // dialog's class is NotifySettingsBinding, and only the screen and the row have classes named
    // after their layouts.
    case R.layout.activity_order_grab: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_order_grab_0".equals(tag)) {
          return new ActivityOrderGrabBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_order_grab is invalid. Received: " + tag);
    case R.layout.activity_personal_gift: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_personal_gift_0".equals(tag)) {
          return new ActivityPersonalGiftBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_personal_gift is invalid. Received: " + tag);
    // The other-user home screen returns PersonalHomepageBinding, and fragment_new_me returns
    // PersonalHomepageBinding2. The two layouts are unrelated by name but related by class name,
    // so check each case before casting.
    case R.layout.activity_personal_home_other_user: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_personal_home_other_user_0".equals(tag)) {
          return new PersonalHomepageBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_personal_home_other_user is invalid. Received: " + tag);
    // The medal screen returns UserListActivityBinding. Its rows, item_personal_medal, keep a
    // matching ItemPersonalMedalBinding.
    case R.layout.activity_personal_medal: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_personal_medal_0".equals(tag)) {
          return new UserListActivityBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_personal_medal is invalid. Received: " + tag);
    // activity_pk_record returns PkPanelBinding, while the row item_pk_record returns
    // ItemPkRecordBinding. The word "record" is in only one of the two class names.
    case R.layout.activity_pk_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_pk_record_0".equals(tag)) {
          return new PkPanelBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_pk_record is invalid. Received: " + tag);
    // Photo preview returns PhotoPagerBinding, while video preview in the next case keeps
    // ActivityPreviewVideoBinding. The two preview screens are not reached through parallel class
    // names.
    case R.layout.activity_preview_photo: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_preview_photo_0".equals(tag)) {
          return new PhotoPagerBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_preview_photo is invalid. Received: " + tag);
    case R.layout.activity_preview_video: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_preview_video_0".equals(tag)) {
          return new ActivityPreviewVideoBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_preview_video is invalid. Received: " + tag);
    case R.layout.activity_privacy_policy: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_privacy_policy_0".equals(tag)) {
          return new ActivityPrivacyPolicyBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
    case R.layout.activity_proxy_charge: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_proxy_charge_0".equals(tag)) {
          return new ActivityProxyChargeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_proxy_charge is invalid. Received: " + tag);
    // The two public-chat-hall screens, the "ait" friends screen and the search friends screen,
    // each accept only their own literal. "ait" is spelled here as in the layout name.
    case R.layout.activity_public_chat_hall_ait_friends: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_public_chat_hall_ait_friends_0".equals(tag)) {
          return new ActivityPublicChatHallAitFriendsBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_public_chat_hall_ait_friends is invalid. Received: " + tag);
    case R.layout.activity_public_chat_hall_search_friends: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_public_chat_hall_search_friends_0".equals(tag)) {
          return new ActivityPublicChatHallSearchFriendsBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_public_chat_hall_search_friends is invalid. Received: " + tag);
    // The publish screen and its image row, item_publish_image, are separate. The row returns
    // DeletableNumItemBinding, not a class named after publishing.
    case R.layout.activity_publish: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_publish_0".equals(tag)) {
          return new ActivityPublishBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
    // "recive" is the layout's spelling and is required as-is in the literal. The correctly
    // spelled "layout/activity_receive_order_0" is rejected here.
    case R.layout.activity_recive_order: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_recive_order_0".equals(tag)) {
          return new ActivityReciveOrderBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_recive_order is invalid. Received: " + tag);
    case R.layout.activity_recommend_users: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_recommend_users_0".equals(tag)) {
          return new ActivityRecommendUsersBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_recommend_users is invalid. Received: " + tag);
    // activity_record and item_record are separate layouts. The latter returns
    // CircleMomentItemBinding, so "record" in a layout name is no guide to its class.
    case R.layout.activity_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_record_0".equals(tag)) {
          return new ActivityRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
    // This label uses com.dratavan.cutesound.R, while every other label uses the imported
    // com.vallatec.mengxi.R. The switch compiles only while this constant is a compile-time int
    // that differs from every other label's value. Changing the R import alone does not change
    // this line.
    case com.dratavan.cutesound.R.layout.activity_red_record: 
      // Apart from where its id comes from, this case works like the others. The tag literal, the
      // class constructed and both error messages do not depend on which R class supplied the
      // label.
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_red_record_0".equals(tag)) {
          return new ActivityRedRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_red_record is invalid. Received: " + tag);
    case R.layout.activity_register: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
    // Three background layouts exist: this screen, item_bg and item_my_bg. The first two keep
    // name-based classes, and item_my_bg returns BackgroundItemBinding.
    case R.layout.activity_room_bg: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_room_bg_0".equals(tag)) {
          return new ActivityRoomBgBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_room_bg is invalid. Received: " + tag);
    // The consortium manager screen has its own class, but its list row item_room_consortium_list
    // returns AvatarBinding2, and the select and selected rows keep name-based classes.
    case R.layout.activity_room_consortium_manager: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_room_consortium_manager_0".equals(tag)) {
          return new ActivityRoomConsortiumManagerBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_room_consortium_manager is invalid. Received: " + tag);
    case R.layout.activity_room_feed_back: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_room_feed_back_0".equals(tag)) {
          return new ActivityRoomFeedBackBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_room_feed_back is invalid. Received: " + tag);
    // The info-edit and title-edit screens are separate. A root from one passed with the other's
    // id throws IllegalArgumentException carrying the view's actual tag.
    case R.layout.activity_room_info_edit: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_room_info_edit_0".equals(tag)) {
          return new ActivityRoomInfoEditBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_room_info_edit is invalid. Received: " + tag);
    case R.layout.activity_room_manager: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_room_manager_0".equals(tag)) {
          return new ActivityRoomManagerBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_room_manager is invalid. Received: " + tag);
    case R.layout.activity_room_setting: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_room_setting_0".equals(tag)) {
          return new ActivityRoomSettingBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_room_setting is invalid. Received: " + tag);
    // The gift-show screen, item_gift_room_show and item_last_gift_room_show are three entries
    // with three classes. The two rows are not interchangeable.
    case R.layout.activity_room_show_gift: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_room_show_gift_0".equals(tag)) {
          return new ActivityRoomShowGiftBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_room_show_gift is invalid. Received: " + tag);
    case R.layout.activity_room_title_edit: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_room_title_edit_0".equals(tag)) {
          return new ActivityRoomTitleEditBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_room_title_edit is invalid. Received: " + tag);
    // Visitor-related layouts are spread across several cases: this screen, activity_visitor,
    // fragment_visitor_list, list_item_visit and list_item_room_visit. Each has its own literal
    // and class.
    case R.layout.activity_room_visitor_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_room_visitor_list_0".equals(tag)) {
          return new ActivityRoomVisitorListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_room_visitor_list is invalid. Received: " + tag);
    // Selecting a friend and selecting a user are separate screens with separate cases, so pass
    // the id matching the layout actually inflated.
    case R.layout.activity_select_friend: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_select_friend_0".equals(tag)) {
          return new ActivitySelectFriendBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_select_friend is invalid. Received: " + tag);
    case R.layout.activity_select_user: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_select_user_0".equals(tag)) {
          return new ActivitySelectUserBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_select_user is invalid. Received: " + tag);
    case R.layout.activity_setting: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
    case R.layout.activity_silver_bean_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_silver_bean_record_0".equals(tag)) {
          return new ActivitySilverBeanRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_silver_bean_record is invalid. Received: " + tag);
    // Team management, member list and member search list are three cases. The member search list
    // is distinct from activity_add_team_member_search_list earlier, even though both end in
    // "member_search_list".
    case R.layout.activity_team_management: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_team_management_0".equals(tag)) {
          return new ActivityTeamManagementBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_team_management is invalid. Received: " + tag);
    case R.layout.activity_team_member_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_team_member_list_0".equals(tag)) {
          return new ActivityTeamMemberListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_team_member_list is invalid. Received: " + tag);
    case R.layout.activity_team_member_search_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_team_member_search_list_0".equals(tag)) {
          return new ActivityTeamMemberSearchListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_team_member_search_list is invalid. Received: " + tag);
    // The weekly-bill screen and its search screen are separate ids. The bill's row layouts and
    // header are handled in their own cases further down.
    case R.layout.activity_team_weekly_bill: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_team_weekly_bill_0".equals(tag)) {
          return new ActivityTeamWeeklyBillBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_team_weekly_bill is invalid. Received: " + tag);
    case R.layout.activity_team_weekly_bill_search: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_team_weekly_bill_search_0".equals(tag)) {
          return new ActivityTeamWeeklyBillSearchBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_team_weekly_bill_search is invalid. Received: " + tag);
    // The teenager mode and teenager password screens each accept only their own literal. The
    // third teenager layout, with its spelling "forger", is handled earlier.
    case R.layout.activity_teenager_mode: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_teenager_mode_0".equals(tag)) {
          return new ActivityTeenagerModeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_teenager_mode is invalid. Received: " + tag);
    case R.layout.activity_teenager_pwd: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_teenager_pwd_0".equals(tag)) {
          return new ActivityTeenagerPwdBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_teenager_pwd is invalid. Received: " + tag);
    case R.layout.activity_tk_video: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_tk_video_0".equals(tag)) {
          return new ActivityTkVideoBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_tk_video is invalid. Received: " + tag);
    case R.layout.activity_topic_detail: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_topic_detail_0".equals(tag)) {
          return new ActivityTopicDetailBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
    // The topic search screen is a separate case from its rows. The row item_topic_search keeps
    // ItemTopicSearchBinding, while item_dynamic_top_topic returns TopicSearchItemBinding, a
    // reversed word order that is easy to confuse.
    case R.layout.activity_topic_search: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_topic_search_0".equals(tag)) {
          return new ActivityTopicSearchBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_topic_search is invalid. Received: " + tag);
    case R.layout.activity_update_team_name: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_update_team_name_0".equals(tag)) {
          return new ActivityUpdateTeamNameBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_update_team_name is invalid. Received: " + tag);
    case R.layout.activity_verify_phone: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_verify_phone_0".equals(tag)) {
          return new ActivityVerifyPhoneBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_verify_phone is invalid. Received: " + tag);
    case R.layout.activity_visitor: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_visitor_0".equals(tag)) {
          return new ActivityVisitorBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_visitor is invalid. Received: " + tag);
    // activity_wheel_surf and wheel_surf_fragment_room_common are distinct layouts. The fragment's
    // name starts with "wheel_surf", not "fragment", so it is listed near the end of this switch.
    case R.layout.activity_wheel_surf: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_wheel_surf_0".equals(tag)) {
          return new ActivityWheelSurfBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_wheel_surf is invalid. Received: " + tag);
    case R.layout.activity_withdraw_bills: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_withdraw_bills_0".equals(tag)) {
          return new ActivityWithdrawBillsBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_withdraw_bills is invalid. Received: " + tag);
    case R.layout.activity_ym_more_room: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_ym_more_room_0".equals(tag)) {
          return new ActivityYmMoreRoomBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_ym_more_room is invalid. Received: " + tag);
    // all_red_packet_dialog, red_packet_dialog and eft_red_packet_dialog are three layouts. Their
    // classes are AllRedPacketDialogBinding, RedPacketDialogBinding and RedPacketBinding, so the
    // shortest class name belongs to the longest-prefixed layout.
    case R.layout.all_red_packet_dialog: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/all_red_packet_dialog_0".equals(tag)) {
          return new AllRedPacketDialogBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for all_red_packet_dialog is invalid. Received: " + tag);
    case R.layout.dialog_all_service_fortune_cat: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_all_service_fortune_cat_0".equals(tag)) {
          return new DialogAllServiceFortuneCatBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_all_service_fortune_cat is invalid. Received: " + tag);
    case R.layout.dialog_blind_date_join_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_blind_date_join_list_0".equals(tag)) {
          return new DialogBlindDateJoinListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_blind_date_join_list is invalid. Received: " + tag);
    case R.layout.dialog_bottom_gift: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_bottom_gift_0".equals(tag)) {
          return new DialogBottomGiftBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_bottom_gift is invalid. Received: " + tag);
    // The plain box dialogs (help, jackpot, result) and the diamond box dialogs below are parallel
    // sets with separate ids, literals and classes. Neither set accepts roots from the other.
    case R.layout.dialog_box_help: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_box_help_0".equals(tag)) {
          return new DialogBoxHelpBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_box_help is invalid. Received: " + tag);
    case R.layout.dialog_box_jackpot: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_box_jackpot_0".equals(tag)) {
          return new DialogBoxJackpotBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_box_jackpot is invalid. Received: " + tag);
    case R.layout.dialog_box_result: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_box_result_0".equals(tag)) {
          return new DialogBoxResultBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_box_result is invalid. Received: " + tag);
    case R.layout.dialog_buy_car: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_buy_car_0".equals(tag)) {
          return new DialogBuyCarBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_buy_car is invalid. Received: " + tag);
    // The key purchase dialog, its row item_buy_key, and dialog_diamond_buy_ky with its spelling
    // "ky" are three cases. Only an exact literal match picks one.
    case R.layout.dialog_buy_key: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_buy_key_0".equals(tag)) {
          return new DialogBuyKeyBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_buy_key is invalid. Received: " + tag);
    // dialog_charge_diy and dialog_diy_price both contain "diy" but are unrelated cases, each with
    // its own class.
    case R.layout.dialog_charge_diy: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_charge_diy_0".equals(tag)) {
          return new DialogChargeDiyBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_charge_diy is invalid. Received: " + tag);
    case R.layout.dialog_circle_operation: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_circle_operation_0".equals(tag)) {
          return new DialogCircleOperationBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_circle_operation is invalid. Received: " + tag);
    case R.layout.dialog_circle_report: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_circle_report_0".equals(tag)) {
          return new DialogCircleReportBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_circle_report is invalid. Received: " + tag);
    case R.layout.dialog_create_topic: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_create_topic_0".equals(tag)) {
          return new DialogCreateTopicBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_create_topic is invalid. Received: " + tag);
    case R.layout.dialog_custom_wallet: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_custom_wallet_0".equals(tag)) {
          return new DialogCustomWalletBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_custom_wallet is invalid. Received: " + tag);
    // "diamon" without the final d is this layout's spelling. It differs from every
    // dialog_diamond_* literal, so a root tagged with the "diamond" form is rejected here.
    case R.layout.dialog_diamon_box_setting: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_diamon_box_setting_0".equals(tag)) {
          return new DialogDiamonBoxSettingBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_diamon_box_setting is invalid. Received: " + tag);
    case R.layout.dialog_diamond_box: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_diamond_box_0".equals(tag)) {
          return new DialogDiamondBoxBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_diamond_box is invalid. Received: " + tag);
    case R.layout.dialog_diamond_box_animal: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_diamond_box_animal_0".equals(tag)) {
          return new DialogDiamondBoxAnimalBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_diamond_box_animal is invalid. Received: " + tag);
    // The three roulette cases sit between the diamond-box cases, out of name order. Case order in
    // a switch does not affect dispatch, so new cases may go anywhere, but the switch must stay
    // free of duplicate labels.
    case R.layout.dialog_super_roulette_rule: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_super_roulette_rule_0".equals(tag)) {
          return new DialogSuperRouletteRuleBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_super_roulette_rule is invalid. Received: " + tag);
    case R.layout.dialog_super_roulette_selected: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_super_roulette_selected_0".equals(tag)) {
          return new DialogSuperRouletteSelectedBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_super_roulette_selected is invalid. Received: " + tag);
    // The master dialog returns SuperRouletteMasterBinding without the Dialog prefix that the rule
    // and selected dialogs' classes carry. Do not derive the class name from its neighbours.
    case R.layout.dialog_super_roulette_master: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_super_roulette_master_0".equals(tag)) {
          return new SuperRouletteMasterBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_super_roulette_master is invalid. Received: " + tag);
    case R.layout.dialog_diamond_box_help: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_diamond_box_help_0".equals(tag)) {
          return new DialogDiamondBoxHelpBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_diamond_box_help is invalid. Received: " + tag);
    case R.layout.dialog_diamond_box_jackpot: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_diamond_box_jackpot_0".equals(tag)) {
          return new DialogDiamondBoxJackpotBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_diamond_box_jackpot is invalid. Received: " + tag);
    case R.layout.dialog_diamond_box_result: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_diamond_box_result_0".equals(tag)) {
          return new DialogDiamondBoxResultBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_diamond_box_result is invalid. Received: " + tag);
    case R.layout.dialog_diamond_buy_ky: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_diamond_buy_ky_0".equals(tag)) {
          return new DialogDiamondBuyKyBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_diamond_buy_ky is invalid. Received: " + tag);
    case R.layout.dialog_diy_price: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_diy_price_0".equals(tag)) {
          return new DialogDiyPriceBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_diy_price is invalid. Received: " + tag);
    // This transfer dialog and eft_red_packet_dialog share only the "eft" prefix. They are
    // different layouts with different classes.
    case R.layout.dialog_eft_transfer: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_eft_transfer_0".equals(tag)) {
          return new DialogEftTransferBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_eft_transfer is invalid. Received: " + tag);
    case R.layout.dialog_end_win: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_end_win_0".equals(tag)) {
          return new DialogEndWinBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_end_win is invalid. Received: " + tag);
    case R.layout.dialog_family_dedicate: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_family_dedicate_0".equals(tag)) {
          return new DialogFamilyDedicateBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_family_dedicate is invalid. Received: " + tag);
    case R.layout.dialog_feeling: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_feeling_0".equals(tag)) {
          return new DialogFeelingBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_feeling is invalid. Received: " + tag);
    case R.layout.dialog_fluent_mode: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_fluent_mode_0".equals(tag)) {
          return new DialogFluentModeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_fluent_mode is invalid. Received: " + tag);
    // The general all-service gift dialog and its four level variants are five cases. The levels
    // appear in the order four, one, three, two, which only affects reading, not behaviour.
    case R.layout.dialog_gift_all_service: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_gift_all_service_0".equals(tag)) {
          return new DialogGiftAllServiceBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_gift_all_service is invalid. Received: " + tag);
    case R.layout.dialog_gift_all_service_level_four: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_gift_all_service_level_four_0".equals(tag)) {
          return new DialogGiftAllServiceLevelFourBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_gift_all_service_level_four is invalid. Received: " + tag);
    case R.layout.dialog_gift_all_service_level_one: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_gift_all_service_level_one_0".equals(tag)) {
          return new DialogGiftAllServiceLevelOneBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_gift_all_service_level_one is invalid. Received: " + tag);
    case R.layout.dialog_gift_all_service_level_three: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_gift_all_service_level_three_0".equals(tag)) {
          return new DialogGiftAllServiceLevelThreeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_gift_all_service_level_three is invalid. Received: " + tag);
    case R.layout.dialog_gift_all_service_level_two: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_gift_all_service_level_two_0".equals(tag)) {
          return new DialogGiftAllServiceLevelTwoBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_gift_all_service_level_two is invalid. Received: " + tag);
    // The gift-package dialog has a single layout and one class. It is separate from
    // item_xinyuan_package and activity_me_buy_package, which have their own cases.
    case R.layout.dialog_gift_package: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_gift_package_0".equals(tag)) {
          return new DialogGiftPackageBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_gift_package is invalid. Received: " + tag);
    case R.layout.dialog_gold_more_sheet: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_gold_more_sheet_0".equals(tag)) {
          return new DialogGoldMoreSheetBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_gold_more_sheet is invalid. Received: " + tag);
    // The "_ny" variant is its own layout with its own class. A root tagged
    // "layout/dialog_gold_more_sheet_0" is rejected here, as is the "_ny" tag in the previous
    // case.
    case R.layout.dialog_gold_more_sheet_ny: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_gold_more_sheet_ny_0".equals(tag)) {
          return new DialogGoldMoreSheetNyBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_gold_more_sheet_ny is invalid. Received: " + tag);
    // The guest card dialog returns AvatarCardBinding. Nothing in the class name mentions guests
    // or a dialog.
    case R.layout.dialog_guest_card: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_guest_card_0".equals(tag)) {
          return new AvatarCardBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_guest_card is invalid. Received: " + tag);
    // The help-voice dialog returns VoiceListBinding, while its row item_help_voice keeps
    // ItemHelpVoiceBinding.
    case R.layout.dialog_help_voice: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_help_voice_0".equals(tag)) {
          return new VoiceListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_help_voice is invalid. Received: " + tag);
    // UserProfileBinding, UserProfileBinding2 and UserProfileBinding3 serve
    // dialog_home_me_right_menu, dialog_other_user_info and item_search_user. The number says
    // nothing about which layout a class wraps.
    case R.layout.dialog_home_me_right_menu: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_home_me_right_menu_0".equals(tag)) {
          return new UserProfileBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_home_me_right_menu is invalid. Received: " + tag);
    // The one-prize dialog returns IngotPrizeListBinding, which names a list. The single-open row
    // is item_ingot_open_one, handled elsewhere.
    case R.layout.dialog_ingot_one_prize: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_ingot_one_prize_0".equals(tag)) {
          return new IngotPrizeListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_ingot_one_prize is invalid. Received: " + tag);
    // dialog_install returns UpdateDialogBinding.
    case R.layout.dialog_install: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_install_0".equals(tag)) {
          return new UpdateDialogBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_install is invalid. Received: " + tag);
    // The deficiency dialog returns HintButtonsBinding.
    case R.layout.dialog_key_deficiency: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_key_deficiency_0".equals(tag)) {
          return new HintButtonsBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_key_deficiency is invalid. Received: " + tag);
    // The level-up dialog returns LevelTipBinding.
    case R.layout.dialog_level_up: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_level_up_0".equals(tag)) {
          return new LevelTipBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_level_up is invalid. Received: " + tag);
    // UserCardBinding here, UserCardBinding2 for dialog_user_info and UserCardBinding3 for
    // item_red_packet_detail. The last is a list row, not a dialog, despite sharing the class
    // family name.
    case R.layout.dialog_my_user_info: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_my_user_info_0".equals(tag)) {
          return new UserCardBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_my_user_info is invalid. Received: " + tag);
    // Three plate layouts: this dialog returns MyPlateBinding, fragment_my_plate returns
    // BaseListBinding and item_my_plate returns PlateItemBinding.
    case R.layout.dialog_new_plate: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_new_plate_0".equals(tag)) {
          return new MyPlateBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_new_plate is invalid. Received: " + tag);
    case R.layout.dialog_order_grab_setting: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_order_grab_setting_0".equals(tag)) {
          return new NotifySettingsBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_order_grab_setting is invalid. Received: " + tag);
    case R.layout.dialog_other_user_info: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_other_user_info_0".equals(tag)) {
          return new UserProfileBinding2(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_other_user_info is invalid. Received: " + tag);
    // dialog_pk returns ExchangeOptionsBinding, dialog_pk_time returns TimeInputBinding and
    // dialog_pking keeps DialogPkingBinding. Only the last of the three is named after its layout.
    case R.layout.dialog_pk: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_pk_0".equals(tag)) {
          return new ExchangeOptionsBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_pk is invalid. Received: " + tag);
    case R.layout.dialog_pk_time: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_pk_time_0".equals(tag)) {
          return new TimeInputBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_pk_time is invalid. Received: " + tag);
    case R.layout.dialog_pking: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_pking_0".equals(tag)) {
          return new DialogPkingBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_pking is invalid. Received: " + tag);
    case R.layout.dialog_pub_head_line: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_pub_head_line_0".equals(tag)) {
          return new DialogPubHeadLineBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_pub_head_line is invalid. Received: " + tag);
    case R.layout.dialog_robot_welcome: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_robot_welcome_0".equals(tag)) {
          return new DialogRobotWelcomeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_robot_welcome is invalid. Received: " + tag);
    case R.layout.dialog_room_more: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_room_more_0".equals(tag)) {
          return new DialogRoomMoreBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_room_more is invalid. Received: " + tag);
    // The nameplate dialog and its row item_room_nameplate_dialog are separate cases. The row's
    // name ends in "dialog" but it is bound as its own layout, with its own literal.
    case R.layout.dialog_room_nameplate: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_room_nameplate_0".equals(tag)) {
          return new DialogRoomNameplateBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_room_nameplate is invalid. Received: " + tag);
    case R.layout.dialog_room_pwd: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_room_pwd_0".equals(tag)) {
          return new DialogRoomPwdBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_room_pwd is invalid. Received: " + tag);
    case R.layout.dialog_send_redpacket: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_send_redpacket_0".equals(tag)) {
          return new DialogSendRedpacketBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_send_redpacket is invalid. Received: " + tag);
    case R.layout.dialog_share_home: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_share_home_0".equals(tag)) {
          return new DialogShareHomeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_share_home is invalid. Received: " + tag);
    case R.layout.dialog_sys_notify: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_sys_notify_0".equals(tag)) {
          return new DialogSysNotifyBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_sys_notify is invalid. Received: " + tag);
    // The top-up guard dialog returns GuardBinding.
    case R.layout.dialog_top_up_guard: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_top_up_guard_0".equals(tag)) {
          return new GuardBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_top_up_guard is invalid. Received: " + tag);
    case R.layout.dialog_treasure_box: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_treasure_box_0".equals(tag)) {
          return new TreasureBoxBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_treasure_box is invalid. Received: " + tag);
    // The rules box returns TitleContentBinding, while the treasure box dialog above keeps
    // TreasureBoxBinding. The two treasure dialogs therefore use unrelated class names.
    case R.layout.dialog_treasure_rules_box: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_treasure_rules_box_0".equals(tag)) {
          return new TitleContentBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_treasure_rules_box is invalid. Received: " + tag);
    // The up-mic dialog returns PartyBinding.
    case R.layout.dialog_up_mic: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_up_mic_0".equals(tag)) {
          return new PartyBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_up_mic is invalid. Received: " + tag);
    case R.layout.dialog_user_info: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_user_info_0".equals(tag)) {
          return new UserCardBinding2(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_user_info is invalid. Received: " + tag);
    // The names cross over: dialog_wheel_gift returns GiftPanelBinding2, while
    // dialog_wheel_gift222 in the next case returns the unnumbered GiftPanelBinding. Do not assume
    // the numbered class belongs to the numbered layout.
    case R.layout.dialog_wheel_gift: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_wheel_gift_0".equals(tag)) {
          return new GiftPanelBinding2(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_wheel_gift is invalid. Received: " + tag);
    // The "222" is part of the layout name, so the accepted tag is
    // "layout/dialog_wheel_gift222_0". This case returns GiftPanelBinding.
    case R.layout.dialog_wheel_gift222: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_wheel_gift222_0".equals(tag)) {
          return new GiftPanelBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_wheel_gift222 is invalid. Received: " + tag);
    // The who-can-see dialog returns RecyclerContainerBinding.
    case R.layout.dialog_who_can_see: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/dialog_who_can_see_0".equals(tag)) {
          return new RecyclerContainerBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for dialog_who_can_see is invalid. Received: " + tag);
    case R.layout.eft_red_packet_dialog: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/eft_red_packet_dialog_0".equals(tag)) {
          return new RedPacketBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for eft_red_packet_dialog is invalid. Received: " + tag);
    // RefreshListBinding, RefreshListBinding2 and RefreshListBinding3 serve
    // fragment_attention_room, fragment_box_prize and fragment_pk. The three fragments share a
    // class family but nothing else in their names.
    case R.layout.fragment_attention_room: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_attention_room_0".equals(tag)) {
          return new RefreshListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_attention_room is invalid. Received: " + tag);
    // The game room fragment returns AvRoomBinding, and fragment_chatroom_game_main returns
    // LiveRoomBinding. Both hold game-room screens under different names.
    case R.layout.fragment_av_room_game: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_av_room_game_0".equals(tag)) {
          return new AvRoomBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_av_room_game is invalid. Received: " + tag);
    // fragment_box_jackpot, dialog_box_jackpot and item_box_jackpot are three separate cases. Only
    // the fragment and the dialog keep name-based classes, and the item returns
    // PrizeDetailBinding.
    case R.layout.fragment_box_jackpot: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_box_jackpot_0".equals(tag)) {
          return new FragmentBoxJackpotBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_box_jackpot is invalid. Received: " + tag);
    // The box help fragment returns ScrollImageBinding, while dialog_box_help keeps
    // DialogBoxHelpBinding.
    case R.layout.fragment_box_help: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_box_help_0".equals(tag)) {
          return new ScrollImageBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_box_help is invalid. Received: " + tag);
    case R.layout.fragment_box_prize: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_box_prize_0".equals(tag)) {
          return new RefreshListBinding2(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_box_prize is invalid. Received: " + tag);
    // fragment_box_prize_record returns SegmentPagerBinding, unlike
    // fragment_diamond_box_prize_record, which keeps a name-based class.
    case R.layout.fragment_box_prize_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_box_prize_record_0".equals(tag)) {
          return new SegmentPagerBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_box_prize_record is invalid. Received: " + tag);
    // The box rank fragment returns TabIndicatorBinding. Its rows, list_item_box_ranking, keep a
    // name-based class.
    case R.layout.fragment_box_rank: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_box_rank_0".equals(tag)) {
          return new TabIndicatorBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_box_rank is invalid. Received: " + tag);
    // The chatroom game fragment returns LiveRoomBinding.
    case R.layout.fragment_chatroom_game_main: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_chatroom_game_main_0".equals(tag)) {
          return new LiveRoomBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_chatroom_game_main is invalid. Received: " + tag);
    case R.layout.fragment_circle_comment: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_circle_comment_0".equals(tag)) {
          return new FragmentCircleCommentBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_circle_comment is invalid. Received: " + tag);
    case R.layout.fragment_circle_content: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_circle_content_0".equals(tag)) {
          return new FragmentCircleContentBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_circle_content is invalid. Received: " + tag);
    case R.layout.fragment_circle_find: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_circle_find_0".equals(tag)) {
          return new FragmentCircleFindBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_circle_find is invalid. Received: " + tag);
    case R.layout.fragment_circle_plaza: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_circle_plaza_0".equals(tag)) {
          return new FragmentCirclePlazaBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_circle_plaza is invalid. Received: " + tag);
    case R.layout.fragment_common_web_view: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_common_web_view_0".equals(tag)) {
          return new FragmentCommonWebViewBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_common_web_view is invalid. Received: " + tag);
    case R.layout.fragment_diamond_box_prize_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_diamond_box_prize_record_0".equals(tag)) {
          return new FragmentDiamondBoxPrizeRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_diamond_box_prize_record is invalid. Received: " + tag);
    case R.layout.fragment_diamond_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_diamond_record_0".equals(tag)) {
          return new FragmentDiamondRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_diamond_record is invalid. Received: " + tag);
    case R.layout.fragment_family_account: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_family_account_0".equals(tag)) {
          return new FragmentFamilyAccountBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_family_account is invalid. Received: " + tag);
    // "creat1" and "creat2" keep the digit before "_0", so the accepted tags are
    // "layout/fragment_family_creat1_0" and "layout/fragment_family_creat2_0".
    case R.layout.fragment_family_creat1: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_family_creat1_0".equals(tag)) {
          return new FragmentFamilyCreat1Binding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_family_creat1 is invalid. Received: " + tag);
    case R.layout.fragment_family_creat2: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_family_creat2_0".equals(tag)) {
          return new FragmentFamilyCreat2Binding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_family_creat2 is invalid. Received: " + tag);
    case R.layout.fragment_family_ranking_list_child: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_family_ranking_list_child_0".equals(tag)) {
          return new FragmentFamilyRankingListChildBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_family_ranking_list_child is invalid. Received: " + tag);
    // The family ranking type fragment keeps a full name-based class. The plain ranking type
    // fragment, fragment_ranking_list_type, instead returns FragmentRankingListBinding without
    // "Type".
    case R.layout.fragment_family_ranking_list_type: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_family_ranking_list_type_0".equals(tag)) {
          return new FragmentFamilyRankingListTypeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_family_ranking_list_type is invalid. Received: " + tag);
    case R.layout.fragment_family_rooms: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_family_rooms_0".equals(tag)) {
          return new FragmentFamilyRoomsBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_family_rooms is invalid. Received: " + tag);
    case R.layout.fragment_find: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_find_0".equals(tag)) {
          return new FragmentFindBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
    // With the extra underscore, the accepted tag is "layout/fragment_find_2_0". A tag spelled
    // "layout/fragment_find2_0" matches nothing here.
    case R.layout.fragment_find_2: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_find_2_0".equals(tag)) {
          return new FragmentFind2Binding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_find_2 is invalid. Received: " + tag);
    case R.layout.fragment_home_attention: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_home_attention_0".equals(tag)) {
          return new FragmentHomeAttentionBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_home_attention is invalid. Received: " + tag);
    case R.layout.fragment_home_dynamic: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_home_dynamic_0".equals(tag)) {
          return new FragmentHomeDynamicBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_home_dynamic is invalid. Received: " + tag);
    case R.layout.fragment_home_item: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_home_item_0".equals(tag)) {
          return new FragmentHomeItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_home_item is invalid. Received: " + tag);
    case R.layout.fragment_home_me_dynamic: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_home_me_dynamic_0".equals(tag)) {
          return new FragmentHomeMeDynamicBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_home_me_dynamic is invalid. Received: " + tag);
    case R.layout.fragment_home_more: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_home_more_0".equals(tag)) {
          return new FragmentHomeMoreBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_home_more is invalid. Received: " + tag);
    case R.layout.fragment_main_home: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_main_home_0".equals(tag)) {
          return new FragmentMainHomeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
    case R.layout.fragment_me: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
    case R.layout.fragment_msg_new: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_msg_new_0".equals(tag)) {
          return new FragmentMsgNewBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_msg_new is invalid. Received: " + tag);
    case R.layout.fragment_my_car: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_my_car_0".equals(tag)) {
          return new FragmentMyCarBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_my_car is invalid. Received: " + tag);
    // The family content fragment returns MyFamilyInfoBinding, close in name to FamilyInfoBinding
    // and FamilyInfoBinding2 but a separate class.
    case R.layout.fragment_my_family_content: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_my_family_content_0".equals(tag)) {
          return new MyFamilyInfoBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_my_family_content is invalid. Received: " + tag);
    // fragment_my_plate returns BaseListBinding.
    case R.layout.fragment_my_plate: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_my_plate_0".equals(tag)) {
          return new BaseListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_my_plate is invalid. Received: " + tag);
    // fragment_new_me returns PersonalHomepageBinding2, while fragment_me above keeps
    // FragmentMeBinding. The two "me" fragments are reached through unrelated names.
    case R.layout.fragment_new_me: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_new_me_0".equals(tag)) {
          return new PersonalHomepageBinding2(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_new_me is invalid. Received: " + tag);
    // fragment_person returns HomeBinding. The name does not point to fragment_main_home, which
    // keeps FragmentMainHomeBinding.
    case R.layout.fragment_person: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_person_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_person is invalid. Received: " + tag);
    // RecyclerListBinding here and RecyclerListBinding2 for fragment_person_kaihei. Their rows,
    // item_person_acty_rv and item_person_kaihei_rv, keep other classes.
    case R.layout.fragment_person_acty: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_person_acty_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_person_acty is invalid. Received: " + tag);
    case R.layout.fragment_person_kaihei: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_person_kaihei_0".equals(tag)) {
          return new RecyclerListBinding2(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_person_kaihei is invalid. Received: " + tag);
    // fragment_pk returns RefreshListBinding3.
    case R.layout.fragment_pk: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_pk_0".equals(tag)) {
          return new RefreshListBinding3(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_pk is invalid. Received: " + tag);
    // "mesage" is the layout's spelling and must stay in the literal. This case returns
    // IndicatorPagerBinding.
    case R.layout.fragment_public_chat_hall_my_mesage: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_public_chat_hall_my_mesage_0".equals(tag)) {
          return new IndicatorPagerBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_public_chat_hall_my_mesage is invalid. Received: " + tag);
    // fragment_ranking_list returns RankBinding.
    case R.layout.fragment_ranking_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_ranking_list_0".equals(tag)) {
          return new RankBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_ranking_list is invalid. Received: " + tag);
    case R.layout.fragment_ranking_list_child: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_ranking_list_child_0".equals(tag)) {
          return new FragmentRankingListChildBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_ranking_list_child is invalid. Received: " + tag);
    // The class named like the plain ranking list belongs to the "_type" layout, while
    // fragment_ranking_list itself returns RankBinding above. Confusing the two gives a
    // ClassCastException when the caller casts.
    case R.layout.fragment_ranking_list_type: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_ranking_list_type_0".equals(tag)) {
          return new FragmentRankingListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_ranking_list_type is invalid. Received: " + tag);
    case R.layout.fragment_recycler_ingot_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_recycler_ingot_record_0".equals(tag)) {
          return new FragmentRecyclerIngotRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_recycler_ingot_record is invalid. Received: " + tag);
    // Three list fragments spell "recycler" differently: "recycler" here, "rexylerview" and
    // "xrexylerview" below. Each spelling is required exactly in its literal.
    case R.layout.fragment_recycler_view_bind_no_bg: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_recycler_view_bind_no_bg_0".equals(tag)) {
          return new FragmentRecyclerViewBindNoBgBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_recycler_view_bind_no_bg is invalid. Received: " + tag);
    // fragment_red_record is a separate layout from activity_red_record. Only the activity's case
    // takes its id from the other R class.
    case R.layout.fragment_red_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_red_record_0".equals(tag)) {
          return new FragmentRedRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_red_record is invalid. Received: " + tag);
    case R.layout.fragment_rexylerview_bind: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_rexylerview_bind_0".equals(tag)) {
          return new FragmentRexylerviewBindBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_rexylerview_bind is invalid. Received: " + tag);
    // The contribute fragment and its tab fragment are two cases. The "_tab" one is not a variant
    // of this one, and each rejects the other's tag.
    case R.layout.fragment_room_contribute: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_room_contribute_0".equals(tag)) {
          return new FragmentRoomContributeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_room_contribute is invalid. Received: " + tag);
    case R.layout.fragment_room_contribute_tab: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_room_contribute_tab_0".equals(tag)) {
          return new FragmentRoomContributeTabBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_room_contribute_tab is invalid. Received: " + tag);
    case R.layout.fragment_room_rank: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_room_rank_0".equals(tag)) {
          return new FragmentRoomRankBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_room_rank is invalid. Received: " + tag);
    case R.layout.fragment_room_ranking_list_child: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_room_ranking_list_child_0".equals(tag)) {
          return new FragmentRoomRankingListChildBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_room_ranking_list_child is invalid. Received: " + tag);
    // The room and user search fragments keep name-based classes. Their rows, item_search_room and
    // item_search_user, return ItemSearchRoomBinding and UserProfileBinding3.
    case R.layout.fragment_search_room: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_search_room_0".equals(tag)) {
          return new FragmentSearchRoomBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_search_room is invalid. Received: " + tag);
    case R.layout.fragment_search_user: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_search_user_0".equals(tag)) {
          return new FragmentSearchUserBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
    case R.layout.fragment_silver_bean_income: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_silver_bean_income_0".equals(tag)) {
          return new FragmentSilverBeanIncomeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_silver_bean_income is invalid. Received: " + tag);
    case R.layout.fragment_silver_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_silver_record_0".equals(tag)) {
          return new FragmentSilverRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_silver_record is invalid. Received: " + tag);
    // fragment_team_list keeps its class, while its row item_team_list returns TeamItemBinding.
    case R.layout.fragment_team_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_team_list_0".equals(tag)) {
          return new FragmentTeamListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_team_list is invalid. Received: " + tag);
    case R.layout.fragment_topic_rank: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_topic_rank_0".equals(tag)) {
          return new FragmentTopicRankBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_topic_rank is invalid. Received: " + tag);
    case R.layout.fragment_visitor_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_visitor_list_0".equals(tag)) {
          return new FragmentVisitorListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_visitor_list is invalid. Received: " + tag);
    case R.layout.fragment_xrexylerview: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/fragment_xrexylerview_0".equals(tag)) {
          return new FragmentXrexylerviewBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for fragment_xrexylerview is invalid. Received: " + tag);
    case R.layout.head_fragment_hot: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/head_fragment_hot_0".equals(tag)) {
          return new HeadFragmentHotBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for head_fragment_hot is invalid. Received: " + tag);
    // The header layout for the team currency bill is its own case. It is bound on its own root
    // like any other layout.
    case R.layout.header_team_currency_bill: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/header_team_currency_bill_0".equals(tag)) {
          return new HeaderTeamCurrencyBillBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for header_team_currency_bill is invalid. Received: " + tag);
    case R.layout.item_add_team_member: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_add_team_member_0".equals(tag)) {
          return new ItemAddTeamMemberBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_add_team_member is invalid. Received: " + tag);
    case R.layout.item_attention_circle: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_attention_circle_0".equals(tag)) {
          return new ItemAttentionCircleBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_attention_circle is invalid. Received: " + tag);
    case R.layout.item_attention_home: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_attention_home_0".equals(tag)) {
          return new ItemAttentionHomeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_attention_home is invalid. Received: " + tag);
    case R.layout.item_bg: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_bg_0".equals(tag)) {
          return new ItemBgBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_bg is invalid. Received: " + tag);
    // BillRecordBinding here and BillRecordBinding2 for item_silver_gold_record. Both are bill
    // rows, but from different layouts.
    case R.layout.item_bill_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_bill_record_0".equals(tag)) {
          return new BillRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_bill_record is invalid. Received: " + tag);
    // Three "black" rows return bill classes whose names do not follow the layout:
    // BillDiamondBinding here, BillSilverBinding for the income row and BillSettleBinding for the
    // out row.
    case R.layout.item_black_gold_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_black_gold_record_0".equals(tag)) {
          return new BillDiamondBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_black_gold_record is invalid. Received: " + tag);
    case R.layout.item_black_record_income: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_black_record_income_0".equals(tag)) {
          return new BillSilverBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_black_record_income is invalid. Received: " + tag);
    case R.layout.item_black_record_out: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_black_record_out_0".equals(tag)) {
          return new BillSettleBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_black_record_out is invalid. Received: " + tag);
    // The box jackpot row returns PrizeDetailBinding, its "_ny" variant returns PrizeListBinding
    // and item_box_result returns PrizeImageBinding.
    case R.layout.item_box_jackpot: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_box_jackpot_0".equals(tag)) {
          return new PrizeDetailBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_box_jackpot is invalid. Received: " + tag);
    case R.layout.item_box_jackpot_ny: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_box_jackpot_ny_0".equals(tag)) {
          return new PrizeListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_box_jackpot_ny is invalid. Received: " + tag);
    case R.layout.item_box_result: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_box_result_0".equals(tag)) {
          return new PrizeImageBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_box_result is invalid. Received: " + tag);
    case R.layout.item_buy_key: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_buy_key_0".equals(tag)) {
          return new ItemBuyKeyBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_buy_key is invalid. Received: " + tag);
    case R.layout.item_buy_ticket: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_buy_ticket_0".equals(tag)) {
          return new ItemBuyTicketBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_buy_ticket is invalid. Received: " + tag);
    // The "_ny" ticket row has its own literal and its own ItemBuyTicketNyBinding. A plain
    // item_buy_ticket root is rejected under this id.
    case R.layout.item_buy_ticket_ny: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_buy_ticket_ny_0".equals(tag)) {
          return new ItemBuyTicketNyBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_buy_ticket_ny is invalid. Received: " + tag);
    case R.layout.item_car_shop: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_car_shop_0".equals(tag)) {
          return new ItemCarShopBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_car_shop is invalid. Received: " + tag);
    // item_circle returns MeCircleItemBinding, and item_dynamic_circle returns MeCircleBinding.
    // The two class names differ only by "Item", and neither matches its layout.
    case R.layout.item_circle: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_circle_0".equals(tag)) {
          return new MeCircleItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_circle is invalid. Received: " + tag);
    // The circle comment row returns CommentItemBinding, while tk_item_circle_comment returns
    // TkItemCircleCommentBinding. The two comment rows are separate layouts.
    case R.layout.item_circle_comment: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_circle_comment_0".equals(tag)) {
          return new CommentItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_circle_comment is invalid. Received: " + tag);
    // The common language row returns LanguageTopicBinding.
    case R.layout.item_common_language: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_common_language_0".equals(tag)) {
          return new LanguageTopicBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_common_language is invalid. Received: " + tag);
    // PrizeItemBinding here and PrizeItemBinding2 for item_recyclerview_game_result.
    // item_diamond_box_result returns PrizeGiftBinding.
    case R.layout.item_diamond_box_jackpot: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_diamond_box_jackpot_0".equals(tag)) {
          return new PrizeItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_diamond_box_jackpot is invalid. Received: " + tag);
    case R.layout.item_diamond_box_result: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_diamond_box_result_0".equals(tag)) {
          return new PrizeGiftBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_diamond_box_result is invalid. Received: " + tag);
    // The draft row returns CircleInfoItemBinding.
    case R.layout.item_drafts: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_drafts_0".equals(tag)) {
          return new CircleInfoItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_drafts is invalid. Received: " + tag);
    case R.layout.item_dynamic_circle: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_dynamic_circle_0".equals(tag)) {
          return new MeCircleBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_dynamic_circle is invalid. Received: " + tag);
    // The top-topic row returns TopicSearchItemBinding, not ItemTopicSearchBinding, which belongs
    // to item_topic_search.
    case R.layout.item_dynamic_top_topic: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_dynamic_top_topic_0".equals(tag)) {
          return new TopicSearchItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_dynamic_top_topic is invalid. Received: " + tag);
    case R.layout.item_family_account: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_family_account_0".equals(tag)) {
          return new FamilyAccountItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_family_account is invalid. Received: " + tag);
    // The family day row returns FamilyAccountDayBinding, while activity_account_day returns
    // ActivityAccountDayBinding. The two day layouts do not share a class.
    case R.layout.item_family_account_day: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_family_account_day_0".equals(tag)) {
          return new FamilyAccountDayBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_family_account_day is invalid. Received: " + tag);
    case R.layout.item_family_account_detail: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_family_account_detail_0".equals(tag)) {
          return new FamilyAccountDetailItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_family_account_detail is invalid. Received: " + tag);
    case R.layout.item_family_apply_list_item: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_family_apply_list_item_0".equals(tag)) {
          return new FamilyApplyItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_family_apply_list_item is invalid. Received: " + tag);
    // AvatarBinding here and AvatarBinding2 for item_room_consortium_list, two unrelated layouts.
    // item_family_avatar_recommend_item returns FamilyInfoAvatarBinding.
    case R.layout.item_family_avatar_item: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_family_avatar_item_0".equals(tag)) {
          return new AvatarBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_family_avatar_item is invalid. Received: " + tag);
    case R.layout.item_family_avatar_recommend_item: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_family_avatar_recommend_item_0".equals(tag)) {
          return new FamilyInfoAvatarBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_family_avatar_recommend_item is invalid. Received: " + tag);
    // Three family member rows: FamilyMemberItemBinding here, FamilyMemberBinding for the list
    // item and FamilyManagerItemBinding for the manager list item.
    case R.layout.item_family_member_item: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_family_member_item_0".equals(tag)) {
          return new FamilyMemberItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_family_member_item is invalid. Received: " + tag);
    case R.layout.item_family_member_list_item: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_family_member_list_item_0".equals(tag)) {
          return new FamilyMemberBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_family_member_list_item is invalid. Received: " + tag);
    case R.layout.item_family_member_manager_list_item: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_family_member_manager_list_item_0".equals(tag)) {
          return new FamilyManagerItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_family_member_manager_list_item is invalid. Received: " + tag);
    // item_family_rank returns FamilyInfoBinding2, and item_family_ranking_layout returns
    // RankItemBinding. The two family ranking rows use different class families.
    case R.layout.item_family_rank: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_family_rank_0".equals(tag)) {
          return new FamilyInfoBinding2(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_family_rank is invalid. Received: " + tag);
    case R.layout.item_family_ranking_layout: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_family_ranking_layout_0".equals(tag)) {
          return new RankItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_family_ranking_layout is invalid. Received: " + tag);
    case R.layout.item_family_room: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_family_room_0".equals(tag)) {
          return new FamilyRoomItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_family_room is invalid. Received: " + tag);
    // The family setting row returns FamilyMemberSimpleBinding, a name describing members rather
    // than settings.
    case R.layout.item_family_setting_item: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_family_setting_item_0".equals(tag)) {
          return new FamilyMemberSimpleBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_family_setting_item is invalid. Received: " + tag);
    case R.layout.item_find_adv: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_find_adv_0".equals(tag)) {
          return new ItemFindAdvBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_find_adv is invalid. Received: " + tag);
    case R.layout.item_foot_print: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_foot_print_0".equals(tag)) {
          return new ItemFootPrintBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_foot_print is invalid. Received: " + tag);
    case R.layout.item_friend_black_list_manage: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_friend_black_list_manage_0".equals(tag)) {
          return new ItemFriendBlackListManageBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_friend_black_list_manage is invalid. Received: " + tag);
    case R.layout.item_gift_member: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_gift_member_0".equals(tag)) {
          return new ItemGiftMemberBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_gift_member is invalid. Received: " + tag);
    case R.layout.item_gift_mic_user: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_gift_mic_user_0".equals(tag)) {
          return new ItemGiftMicUserBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_gift_mic_user is invalid. Received: " + tag);
    case R.layout.item_gift_room_show: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_gift_room_show_0".equals(tag)) {
          return new ItemGiftRoomShowBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_gift_room_show is invalid. Received: " + tag);
    case R.layout.item_gold_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_gold_record_0".equals(tag)) {
          return new ItemGoldRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_gold_record is invalid. Received: " + tag);
    // item_head_wear keeps ItemHeadWearBinding, while item_my_head_wear returns
    // HeadWearItemBinding. Word order in the class name is the only clue to which layout it wraps.
    case R.layout.item_head_wear: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_head_wear_0".equals(tag)) {
          return new ItemHeadWearBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_head_wear is invalid. Received: " + tag);
    case R.layout.item_help_voice: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_help_voice_0".equals(tag)) {
          return new ItemHelpVoiceBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_help_voice is invalid. Received: " + tag);
    // The hot-list row returns ItemFunRoomBinding, while the hot recommend and hot top rows keep
    // their own names.
    case R.layout.item_home_hot_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_home_hot_list_0".equals(tag)) {
          return new ItemFunRoomBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_home_hot_list is invalid. Received: " + tag);
    case R.layout.item_home_hot_recommend: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_home_hot_recommend_0".equals(tag)) {
          return new ItemHomeHotRecommendBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_home_hot_recommend is invalid. Received: " + tag);
    case R.layout.item_home_hot_top: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_home_hot_top_0".equals(tag)) {
          return new ItemHomeHotTopBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_home_hot_top is invalid. Received: " + tag);
    // The me-dynamic circle row returns CircleHomeMeDynamicBinding, with the words reordered from
    // the layout name.
    case R.layout.item_home_me_dynamic_circle: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_home_me_dynamic_circle_0".equals(tag)) {
          return new CircleHomeMeDynamicBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_home_me_dynamic_circle is invalid. Received: " + tag);
    case R.layout.item_home_person_hot: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_home_person_hot_0".equals(tag)) {
          return new ItemHomePersonHotBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_home_person_hot is invalid. Received: " + tag);
    case R.layout.item_image: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
    case R.layout.item_ingot_jackpot: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_ingot_jackpot_0".equals(tag)) {
          return new ItemIngotJackpotBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_ingot_jackpot is invalid. Received: " + tag);
    case R.layout.item_ingot_open_one: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_ingot_open_one_0".equals(tag)) {
          return new ItemIngotOpenOneBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_ingot_open_one is invalid. Received: " + tag);
    case R.layout.item_interact_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_interact_record_0".equals(tag)) {
          return new ItemInteractRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_interact_record is invalid. Received: " + tag);
    case R.layout.item_label_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_label_list_0".equals(tag)) {
          return new ItemLabelListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_label_list is invalid. Received: " + tag);
    case R.layout.item_last_gift_room_show: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_last_gift_room_show_0".equals(tag)) {
          return new ItemLastGiftRoomShowBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_last_gift_room_show is invalid. Received: " + tag);
    // The lucky-money member row returns ChatUserItemBinding.
    case R.layout.item_lucky_money_member_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_lucky_money_member_list_0".equals(tag)) {
          return new ChatUserItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_lucky_money_member_list is invalid. Received: " + tag);
    case R.layout.item_my_bg: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_my_bg_0".equals(tag)) {
          return new BackgroundItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_my_bg is invalid. Received: " + tag);
    case R.layout.item_my_head_wear: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_my_head_wear_0".equals(tag)) {
          return new HeadWearItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_my_head_wear is invalid. Received: " + tag);
    case R.layout.item_my_plate: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_my_plate_0".equals(tag)) {
          return new PlateItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_my_plate is invalid. Received: " + tag);
    // The online wealth row, spelled "avar", returns OnlineMemberItemBinding.
    case R.layout.item_online_wealth_avar: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_online_wealth_avar_0".equals(tag)) {
          return new OnlineMemberItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_online_wealth_avar is invalid. Received: " + tag);
    case R.layout.item_order_grab: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_order_grab_0".equals(tag)) {
          return new ItemOrderGrabBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_order_grab is invalid. Received: " + tag);
    case R.layout.item_person_acty_rv: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_person_acty_rv_0".equals(tag)) {
          return new ItemPersonActyBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_person_acty_rv is invalid. Received: " + tag);
    // The following row returns ItemAvatarRoomBinding, and the kaihei row returns
    // ItemKaiheiRoomBinding. Both row classes end in "Room" although their layouts do not.
    case R.layout.item_person_following_rv: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_person_following_rv_0".equals(tag)) {
          return new ItemAvatarRoomBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_person_following_rv is invalid. Received: " + tag);
    case R.layout.item_person_kaihei_rv: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_person_kaihei_rv_0".equals(tag)) {
          return new ItemKaiheiRoomBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_person_kaihei_rv is invalid. Received: " + tag);
    case R.layout.item_personal_gift: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_personal_gift_0".equals(tag)) {
          return new ItemPersonalGiftBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_personal_gift is invalid. Received: " + tag);
    case R.layout.item_personal_medal: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_personal_medal_0".equals(tag)) {
          return new ItemPersonalMedalBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_personal_medal is invalid. Received: " + tag);
    case R.layout.item_pk_mic: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_pk_mic_0".equals(tag)) {
          return new ItemPkMicBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_pk_mic is invalid. Received: " + tag);
    case R.layout.item_pk_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_pk_record_0".equals(tag)) {
          return new ItemPkRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_pk_record is invalid. Received: " + tag);
    // Four pk user rows, plain, small, two and two-small, are separate cases with separate
    // classes. A small root passed with the plain id is rejected.
    case R.layout.item_pk_user: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_pk_user_0".equals(tag)) {
          return new ItemPkUserBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_pk_user is invalid. Received: " + tag);
    case R.layout.item_pk_user_small: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_pk_user_small_0".equals(tag)) {
          return new ItemPkUserSmallBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_pk_user_small is invalid. Received: " + tag);
    case R.layout.item_pk_user_two: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_pk_user_two_0".equals(tag)) {
          return new ItemPkUserTwoBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_pk_user_two is invalid. Received: " + tag);
    case R.layout.item_pk_user_two_small: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_pk_user_two_small_0".equals(tag)) {
          return new ItemPkUserTwoSmallBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_pk_user_two_small is invalid. Received: " + tag);
    // The publish image row returns DeletableNumItemBinding.
    case R.layout.item_publish_image: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_publish_image_0".equals(tag)) {
          return new DeletableNumItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_publish_image is invalid. Received: " + tag);
    // Three ranking rows return RoomRankItemBinding, RoomRankItemAltBinding and
    // RoomRankItemRoundBinding. Only the third layout mentions a room, yet all three classes do.
    case R.layout.item_ranking_layout: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_ranking_layout_0".equals(tag)) {
          return new RoomRankItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_ranking_layout is invalid. Received: " + tag);
    case R.layout.item_ranking_me_layout: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_ranking_me_layout_0".equals(tag)) {
          return new RoomRankItemAltBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_ranking_me_layout is invalid. Received: " + tag);
    case R.layout.item_ranking_me_room_layout: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_ranking_me_room_layout_0".equals(tag)) {
          return new RoomRankItemRoundBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_ranking_me_room_layout is invalid. Received: " + tag);
    // item_record returns CircleMomentItemBinding.
    case R.layout.item_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_record_0".equals(tag)) {
          return new CircleMomentItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_record is invalid. Received: " + tag);
    case R.layout.item_recyclerview_game_result: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_recyclerview_game_result_0".equals(tag)) {
          return new PrizeItemBinding2(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_recyclerview_game_result is invalid. Received: " + tag);
    case R.layout.item_recyclerview_wheel_surf_magic_rank_item: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_recyclerview_wheel_surf_magic_rank_item_0".equals(tag)) {
          return new RankItemBinding2(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_recyclerview_wheel_surf_magic_rank_item is invalid. Received: " + tag);
    // The red-packet detail row returns UserCardBinding3.
    case R.layout.item_red_packet_detail: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_red_packet_detail_0".equals(tag)) {
          return new UserCardBinding3(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_red_packet_detail is invalid. Received: " + tag);
    // The receive and send record rows return ReceiveRecordItemBinding and SendRecordItemBinding,
    // with "red" dropped from both class names.
    case R.layout.item_red_receive_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_red_receive_record_0".equals(tag)) {
          return new ReceiveRecordItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_red_receive_record is invalid. Received: " + tag);
    case R.layout.item_red_send_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_red_send_record_0".equals(tag)) {
          return new SendRecordItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_red_send_record is invalid. Received: " + tag);
    case R.layout.item_room_consortium_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_room_consortium_list_0".equals(tag)) {
          return new AvatarBinding2(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_room_consortium_list is invalid. Received: " + tag);
    case R.layout.item_room_consortium_select_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_room_consortium_select_list_0".equals(tag)) {
          return new ItemRoomConsortiumSelectListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_room_consortium_select_list is invalid. Received: " + tag);
    case R.layout.item_room_consortium_selected_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_room_consortium_selected_list_0".equals(tag)) {
          return new ItemRoomConsortiumSelectedListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_room_consortium_selected_list is invalid. Received: " + tag);
    case R.layout.item_room_nameplate_dialog: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_room_nameplate_dialog_0".equals(tag)) {
          return new ItemRoomNameplateDialogBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_room_nameplate_dialog is invalid. Received: " + tag);
    case R.layout.item_room_theme: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_room_theme_0".equals(tag)) {
          return new ItemRoomThemeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_room_theme is invalid. Received: " + tag);
    case R.layout.item_search_room: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_search_room_0".equals(tag)) {
          return new ItemSearchRoomBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_search_room is invalid. Received: " + tag);
    case R.layout.item_search_user: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_search_user_0".equals(tag)) {
          return new UserProfileBinding3(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
    case R.layout.item_silver_gold_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_silver_gold_record_0".equals(tag)) {
          return new BillRecordBinding2(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_silver_gold_record is invalid. Received: " + tag);
    // Four silver record rows return RoomBillItemBinding, GiftBillItemBinding, BillShowItemBinding
    // and BillTimeItemBinding. Only the second hints at its layout's suffix.
    case R.layout.item_silver_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_silver_record_0".equals(tag)) {
          return new RoomBillItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_silver_record is invalid. Received: " + tag);
    case R.layout.item_silver_record_gift: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_silver_record_gift_0".equals(tag)) {
          return new GiftBillItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_silver_record_gift is invalid. Received: " + tag);
    case R.layout.item_silver_record_red_package: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_silver_record_red_package_0".equals(tag)) {
          return new BillShowItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_silver_record_red_package is invalid. Received: " + tag);
    case R.layout.item_silver_record_settle: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_silver_record_settle_0".equals(tag)) {
          return new BillTimeItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_silver_record_settle is invalid. Received: " + tag);
    case R.layout.item_team_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_team_list_0".equals(tag)) {
          return new TeamItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_team_list is invalid. Received: " + tag);
    case R.layout.item_team_member_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_team_member_list_0".equals(tag)) {
          return new ItemTeamMemberListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_team_member_list is invalid. Received: " + tag);
    // "transcation" is the layout's spelling, and it is repeated exactly in both the literal and
    // the class name.
    case R.layout.item_team_weekly_bill_transcation_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_team_weekly_bill_transcation_record_0".equals(tag)) {
          return new ItemTeamWeeklyBillTranscationRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_team_weekly_bill_transcation_record is invalid. Received: " + tag);
    case R.layout.item_thumb_photo: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_thumb_photo_0".equals(tag)) {
          return new ItemThumbPhotoBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_thumb_photo is invalid. Received: " + tag);
    case R.layout.item_topic: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_topic_0".equals(tag)) {
          return new ItemTopicBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
    case R.layout.item_topic_hot: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_topic_hot_0".equals(tag)) {
          return new ItemTopicHotBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_topic_hot is invalid. Received: " + tag);
    case R.layout.item_topic_image: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_topic_image_0".equals(tag)) {
          return new ItemTopicImageBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_topic_image is invalid. Received: " + tag);
    case R.layout.item_topic_search: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_topic_search_0".equals(tag)) {
          return new ItemTopicSearchBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_topic_search is invalid. Received: " + tag);
    case R.layout.item_topic_square: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_topic_square_0".equals(tag)) {
          return new ItemTopicSquareBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_topic_square is invalid. Received: " + tag);
    case R.layout.item_user_car: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_user_car_0".equals(tag)) {
          return new ItemUserCarBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_user_car is invalid. Received: " + tag);
    case R.layout.item_user_rank: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_user_rank_0".equals(tag)) {
          return new ItemUserRankBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_user_rank is invalid. Received: " + tag);
    case R.layout.item_wheel_gift: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_wheel_gift_0".equals(tag)) {
          return new ItemWheelGiftBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_wheel_gift is invalid. Received: " + tag);
    // "merber" is the layout's spelling. The literal accepts only "layout/item_wheel_merber_0".
    case R.layout.item_wheel_merber: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_wheel_merber_0".equals(tag)) {
          return new ItemWheelMerberBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_wheel_merber is invalid. Received: " + tag);
    // The layout starts with the plural "items_", unlike every other row here, and the literal
    // keeps that plural.
    case R.layout.items_diamond_bill_records: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/items_diamond_bill_records_0".equals(tag)) {
          return new ItemsDiamondBillRecordsBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for items_diamond_bill_records is invalid. Received: " + tag);
    // The plain chat-hall text layout and its tk_ counterpart further down are separate cases.
    // Neither accepts the other's tag.
    case R.layout.layout_circle_chat_hall_text: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/layout_circle_chat_hall_text_0".equals(tag)) {
          return new LayoutCircleChatHallTextBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for layout_circle_chat_hall_text is invalid. Received: " + tag);
    case R.layout.layout_circle_content: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/layout_circle_content_0".equals(tag)) {
          return new LayoutCircleContentBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for layout_circle_content is invalid. Received: " + tag);
    case R.layout.layout_circle_info: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/layout_circle_info_0".equals(tag)) {
          return new LayoutCircleInfoBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for layout_circle_info is invalid. Received: " + tag);
    case R.layout.layout_head_red: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/layout_head_red_0".equals(tag)) {
          return new LayoutHeadRedBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for layout_head_red is invalid. Received: " + tag);
    // The notice and top-tag layouts return HomeNoticeBinding and HomeTopTagBinding, dropping the
    // "Layout" prefix that the other layout_* cases keep.
    case R.layout.layout_home_notice: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/layout_home_notice_0".equals(tag)) {
          return new HomeNoticeBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for layout_home_notice is invalid. Received: " + tag);
    case R.layout.layout_home_top_tag: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/layout_home_top_tag_0".equals(tag)) {
          return new HomeTopTagBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for layout_home_top_tag is invalid. Received: " + tag);
    case R.layout.layout_pk_small: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/layout_pk_small_0".equals(tag)) {
          return new LayoutPkSmallBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for layout_pk_small is invalid. Received: " + tag);
    // The margin variant is a distinct layout with its own class. Only exact literals match, so
    // "_margin" never matches the plain refresh layout.
    case R.layout.layout_refresh_rv: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/layout_refresh_rv_0".equals(tag)) {
          return new LayoutRefreshRvBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for layout_refresh_rv is invalid. Received: " + tag);
    case R.layout.layout_refresh_rv_margin: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/layout_refresh_rv_margin_0".equals(tag)) {
          return new LayoutRefreshRvMarginBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for layout_refresh_rv_margin is invalid. Received: " + tag);
    case R.layout.layout_user_family: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/layout_user_family_0".equals(tag)) {
          return new LayoutUserFamilyBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for layout_user_family is invalid. Received: " + tag);
    case R.layout.list_item_box_ranking: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/list_item_box_ranking_0".equals(tag)) {
          return new ListItemBoxRankingBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for list_item_box_ranking is invalid. Received: " + tag);
    case R.layout.list_item_diamond_price_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/list_item_diamond_price_record_0".equals(tag)) {
          return new ListItemDiamondPriceRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for list_item_diamond_price_record is invalid. Received: " + tag);
    case R.layout.list_item_find_star_family_list: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/list_item_find_star_family_list_0".equals(tag)) {
          return new ListItemFindStarFamilyListBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for list_item_find_star_family_list is invalid. Received: " + tag);
    case R.layout.list_item_friend: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/list_item_friend_0".equals(tag)) {
          return new ListItemFriendBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for list_item_friend is invalid. Received: " + tag);
    case R.layout.list_item_ingot_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/list_item_ingot_record_0".equals(tag)) {
          return new ListItemIngotRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for list_item_ingot_record is invalid. Received: " + tag);
    case R.layout.list_item_magic_wall_info: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/list_item_magic_wall_info_0".equals(tag)) {
          return new ListItemMagicWallInfoBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for list_item_magic_wall_info is invalid. Received: " + tag);
    case R.layout.list_item_price: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/list_item_price_0".equals(tag)) {
          return new ListItemPriceBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for list_item_price is invalid. Received: " + tag);
    case R.layout.list_item_price_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/list_item_price_record_0".equals(tag)) {
          return new ListItemPriceRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for list_item_price_record is invalid. Received: " + tag);
    // The "_ny" price record variants, this one and list_item_vip_price_record_ny, each have their
    // own case and class, separate from the plain forms.
    case R.layout.list_item_price_record_ny: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/list_item_price_record_ny_0".equals(tag)) {
          return new ListItemPriceRecordNyBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for list_item_price_record_ny is invalid. Received: " + tag);
    case R.layout.list_item_recommend_user: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/list_item_recommend_user_0".equals(tag)) {
          return new ListItemRecommendUserBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for list_item_recommend_user is invalid. Received: " + tag);
    case R.layout.list_item_room_black: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/list_item_room_black_0".equals(tag)) {
          return new ListItemRoomBlackBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for list_item_room_black is invalid. Received: " + tag);
    case R.layout.list_item_room_visit: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/list_item_room_visit_0".equals(tag)) {
          return new ListItemRoomVisitBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for list_item_room_visit is invalid. Received: " + tag);
    case R.layout.list_item_vip_price_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/list_item_vip_price_record_0".equals(tag)) {
          return new ListItemVipPriceRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for list_item_vip_price_record is invalid. Received: " + tag);
    case R.layout.list_item_vip_price_record_ny: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/list_item_vip_price_record_ny_0".equals(tag)) {
          return new ListItemVipPriceRecordNyBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for list_item_vip_price_record_ny is invalid. Received: " + tag);
    case R.layout.list_item_visit: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/list_item_visit_0".equals(tag)) {
          return new ListItemVisitBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for list_item_visit is invalid. Received: " + tag);
    // red_packet_dialog returns RedPacketDialogBinding, not RedPacketBinding, which belongs to
    // eft_red_packet_dialog.
    case R.layout.red_packet_dialog: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/red_packet_dialog_0".equals(tag)) {
          return new RedPacketDialogBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for red_packet_dialog is invalid. Received: " + tag);
    case R.layout.tiktok_dialog_chat_more: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/tiktok_dialog_chat_more_0".equals(tag)) {
          return new TiktokDialogChatMoreBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for tiktok_dialog_chat_more is invalid. Received: " + tag);
    case R.layout.tk_item_circle_comment: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/tk_item_circle_comment_0".equals(tag)) {
          return new TkItemCircleCommentBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for tk_item_circle_comment is invalid. Received: " + tag);
    case R.layout.tk_layout_circle_chat_hall_text: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/tk_layout_circle_chat_hall_text_0".equals(tag)) {
          return new TkLayoutCircleChatHallTextBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for tk_layout_circle_chat_hall_text is invalid. Received: " + tag);
    // The red-bag wallet fragment's name starts with "wallet", so its case sits among the w-names
    // rather than with the fragment_* cases.
    case R.layout.wallet_fragment_redbag: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/wallet_fragment_redbag_0".equals(tag)) {
          return new WalletFragmentRedbagBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for wallet_fragment_redbag is invalid. Received: " + tag);
    case R.layout.wheel_surf_fragment_room_common: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/wheel_surf_fragment_room_common_0".equals(tag)) {
          return new WheelSurfFragmentRoomCommonBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for wheel_surf_fragment_room_common is invalid. Received: " + tag);
    // The wallet screens' layouts (ui/user).
    case R.layout.activity_me_buy_package: 
      // activity_me_buy_package returns BuyPackageBinding, dropping "Activity" and "Me" from the
      // name.
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_me_buy_package_0".equals(tag)) {
          return new BuyPackageBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_me_buy_package is invalid. Received: " + tag);
    // The exchange-gifts screen returns ExShard2GiftsBinding, a name that does not follow the
    // layout's words.
    case R.layout.activity_me_exchange_gifts: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/activity_me_exchange_gifts_0".equals(tag)) {
          return new ExShard2GiftsBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for activity_me_exchange_gifts is invalid. Received: " + tag);
    // The dream ticket row returns DreamTicketRecordItemBinding, while
    // layout_ex_dream_ticket_record below returns ExDreamTicketRecordBinding. The "Ex" prefix is
    // on the container, not on the row.
    case R.layout.item_ex_dream_ticket_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_ex_dream_ticket_record_0".equals(tag)) {
          return new DreamTicketRecordItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_ex_dream_ticket_record is invalid. Received: " + tag);
    // The room game row returns ExRoomGameRecordItemBinding, and its container
    // layout_ex_gifts_room_game_record returns ExchangeGiftsRoomRecordBinding.
    case R.layout.item_ex_gift_room_game_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_ex_gift_room_game_record_0".equals(tag)) {
          return new ExRoomGameRecordItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_ex_gift_room_game_record is invalid. Received: " + tag);
    // The gifts row returns ExGiftsRecordItemBinding, and its container layout_ex_gifts_record
    // returns ExchangeGiftsRecordBinding. The short and long forms of "exchange" sit on the two
    // levels.
    case R.layout.item_ex_gifts_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_ex_gifts_record_0".equals(tag)) {
          return new ExGiftsRecordItemBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_ex_gifts_record is invalid. Received: " + tag);
    // "xinyuan" is used as it stands in both the literal and the class name.
    case R.layout.item_xinyuan_package: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/item_xinyuan_package_0".equals(tag)) {
          return new ItemXinyuanPackageBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for item_xinyuan_package is invalid. Received: " + tag);
    case R.layout.layout_ex_dream_ticket_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/layout_ex_dream_ticket_record_0".equals(tag)) {
          return new ExDreamTicketRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for layout_ex_dream_ticket_record is invalid. Received: " + tag);
    // The container layouts of this group use "Exchange" spelled out in their class names, while
    // their rows use "Ex". Checking the case is the only reliable way to pick the class.
    case R.layout.layout_ex_gifts_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/layout_ex_gifts_record_0".equals(tag)) {
          return new ExchangeGiftsRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for layout_ex_gifts_record is invalid. Received: " + tag);
    case R.layout.layout_ex_gifts_room_game_record: 
      tag = view.getTag();
      if (tag != null) {
        if ("layout/layout_ex_gifts_room_game_record_0".equals(tag)) {
          return new ExchangeGiftsRoomRecordBinding(component, view);
        }
      } else {
        throw new RuntimeException("view must have a tag");
      }
      throw new IllegalArgumentException("The tag for layout_ex_gifts_room_game_record is invalid. Received: " + tag);
    }
  }

  /**
   * Maps a root view's tag string to the id that getDataBinder switches on. The string here must
   * equal the literal that getDataBinder checks for the same layout, or the two methods disagree
   * about that layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the switch because switching on a null String throws NullPointerException.
    // Returning 0 puts a missing tag on the same path as an unknown one.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by hashCode and then equals, so matching is exact and
    // case-sensitive: "layout/Item_image_0", or a tag with a trailing space, falls through to 0.
    // The order of the cases below has no effect, and two equal literals would not compile.
    switch(tag) {
      // This group comes last in getDataBinder but first here. The two methods list layouts in
      // unrelated orders, so a layout's entry must be found by name in each method rather than by
      // position.
      case  "layout/activity_me_buy_package_0": {
        return R.layout.activity_me_buy_package;
      }
      case  "layout/activity_me_exchange_gifts_0": {
        return R.layout.activity_me_exchange_gifts;
      }
      case  "layout/item_ex_dream_ticket_record_0": {
        return R.layout.item_ex_dream_ticket_record;
      }
      case  "layout/item_ex_gift_room_game_record_0": {
        return R.layout.item_ex_gift_room_game_record;
      }
      case  "layout/item_ex_gifts_record_0": {
        return R.layout.item_ex_gifts_record;
      }
      case  "layout/item_xinyuan_package_0": {
        return R.layout.item_xinyuan_package;
      }
      case  "layout/layout_ex_dream_ticket_record_0": {
        return R.layout.layout_ex_dream_ticket_record;
      }
      case  "layout/layout_ex_gifts_record_0": {
        return R.layout.layout_ex_gifts_record;
      }
      case  "layout/layout_ex_gifts_room_game_record_0": {
        return R.layout.layout_ex_gifts_room_game_record;
      }
      case  "layout/dialog_family_dedicate_0": {
        return R.layout.dialog_family_dedicate;
      }
      // Worked trace: "layout/item_image_0" returns R.layout.item_image, and passing that id to
      // getDataBinder with the same root returns an ItemImageBinding. "layout/item_image_1"
      // returns 0.
      case  "layout/item_image_0": {
        return R.layout.item_image;
      }
      case  "layout/dialog_my_user_info_0": {
        return R.layout.dialog_my_user_info;
      }
      // This tag leads to fragment_person, which getDataBinder wraps in HomeBinding, not a class
      // named after the fragment.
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
      case  "layout/item_pk_user_0": {
        return R.layout.item_pk_user;
      }
      case  "layout/activity_drafts_0": {
        return R.layout.activity_drafts;
      }
      case  "layout/activity_gold_box_0": {
        return R.layout.activity_gold_box;
      }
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
      case  "layout/dialog_gift_all_service_level_one_0": {
        return R.layout.dialog_gift_all_service_level_one;
      }
      // The "222" layout's id, passed on to getDataBinder, produces GiftPanelBinding, the
      // unnumbered class.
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
      // This id leads getDataBinder to FragmentRankingListBinding, whereas
      // "layout/fragment_ranking_list_0" below leads to RankBinding.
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
      case  "layout/dialog_super_roulette_rule_0": {
        return R.layout.dialog_super_roulette_rule;
      }
      case  "layout/dialog_super_roulette_selected_0": {
        return R.layout.dialog_super_roulette_selected;
      }
      case  "layout/dialog_super_roulette_master_0": {
        return R.layout.dialog_super_roulette_master;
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
      // The plain ranking list resolves to the id that getDataBinder binds through RankBinding.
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
      case  "layout/dialog_diamon_box_setting_0": {
        return R.layout.dialog_diamon_box_setting;
      }
      // The plain wheel gift tag resolves to the id that produces GiftPanelBinding2 in
      // getDataBinder.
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
      // This tag resolves to the layout that getDataBinder binds through TabViewPagerBinding.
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
      case  "layout/fragment_box_jackpot_0": {
        return R.layout.fragment_box_jackpot;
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
      case  "layout/activity_forger_teenager_pwd_0": {
        return R.layout.activity_forger_teenager_pwd;
      }
      case  "layout/item_foot_print_0": {
        return R.layout.item_foot_print;
      }
      case  "layout/dialog_room_more_0": {
        return R.layout.dialog_room_more;
      }
      // The underscore before the digit is kept, so this literal differs from
      // "layout/fragment_find_0" at its final characters. Both resolve, to different ids.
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
      // The digit sits before "_0". The resulting id leads getDataBinder to ActivityLogin2Binding.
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
      // This tag resolves to the id that getDataBinder binds through ListBinding.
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
      // This tag resolves to the id that getDataBinder binds through GoldRecordBinding.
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
      case  "layout/activity_recive_order_0": {
        return R.layout.activity_recive_order;
      }
      case  "layout/dialog_buy_key_0": {
        return R.layout.dialog_buy_key;
      }
    }
    // Reached for any non-null tag without a case, e.g. "layout/item_image_1" or a bare
    // "item_image". Both return 0, which Android never issues as a resource id, so passing it to
    // getDataBinder hits its default and yields null.
    return 0;
  }

  /**
   * Maps a numeric binding id to its variable name by position in InnerBrLookup.sKeys, with no
   * search.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Checks both ends so an out-of-range id returns null instead of throwing
    // ArrayIndexOutOfBoundsException. With 99 names the valid ids are 0 to 98, so -1 and 99 both
    // give null. Reading sKeys.length here starts InnerBrLookup's static initialization on the
    // first call.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Indexes the array directly: id 0 gives "_all", id 1 gives "PersonalHomeOtherUserVm" and id
    // 98 gives "wealth". Names are returned exactly as stored, so "viewModel" at 93 and
    // "viewmodel" at 94 remain distinct ids.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The overload that takes several root views reads neither the array nor the component. Every
   * call returns null, even for a layout id the single-view overload above accepts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A caller receiving null here gets no exception and no message, so it has to test the result
    // itself before use.
    return null;
  }

  /**
   * Keeps the name table in a nested class, so the array is built when convertBrIdToString first
   * reads it, not when DataBinderMapperImpl is loaded. The class has no other members.
   */
  private static class InnerBrLookup {
    /**
     * Position is the id: the entry at index n is the name returned for id n, so inserting or
     * removing a name shifts the id of every later name. "_all" is at 0, followed by the two
     * capitalised names and then the lower-case ones, 99 entries ending with "wealth" at 98.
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
