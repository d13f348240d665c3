/*
 * Turns numeric and string codes from network replies, pushes and device reports into display
 * text, each method being a single switch over its code. resolveIntCode and resolvePushCode return
 * an empty string for codes they do not list, while resolveNetError and resolveCodeText return the
 * code itself. resolveNetError and resolvePushCode also log what they return through
 * LogUtil.logError; the other two do not. Nothing is kept between calls, and most messages are
 * read through the passed Context, so its locale decides their language.
 */
package app.util;

import android.content.Context;
import taldedor.qiui.com.R;

/**
 * 对外返回的错误码解析 msg
 */

public class MessageResolver {


    /**
     * Only -1 to -3 and 1 to 8 have cases. 0, -4, 9 and every other number fall through the switch
     * and leave the initial value untouched.
     */
    public static String resolveIntCode(Context context, int errorcCode) {
        // This starting value is the whole result for an unlisted code, so callers that need to
        // spot an unknown code can only test for an empty string.
        String result = "";
        switch (errorcCode) {
            // The negative codes form a range separate from the positive ones; the two share no
            // resource.
            case -1:
                result = context.getString(R.string.netError);
                break;
            case -2:
                result = context.getString(R.string.formatError);
                break;
            case -3:
                result = context.getString(R.string.timeout);
                break;

            case 1:
                result = context.getString(R.string.installFail);
                break;
            case 2:
                result = context.getString(R.string.upgradeFail);
                break;
            case 3:
                result = context.getString(R.string.operationNetErr);
                break;
            case 4:
                result = context.getString(R.string.error4);
                break;
            case 5:
                result = context.getString(R.string.wrongState);
                break;
            case 6:
                result = context.getString(R.string.introduceStringUpdate);
                break;
            case 7:
                result = context.getString(R.string.invalidAccessToken);
                break;
            case 8:
                result = context.getString(R.string.updateSoftware);
                break;
        }
        return result;
    }


    /**
     * @param netErrorCode 网络返回的错误码 String
     * @return 提示字符串
     */
    public static String resolveNetError(String netErrorCode, Context context) {
        // Every path overwrites this, the default branch included, so the result is never left at
        // the initial empty string.
        String msg = "";
        switch (netErrorCode) {
            // PS_ codes run from 100000 to 100004. The prefix only groups them visually; PS_100005
            // has no case and is returned raw.
            case "PS_100000":
                msg = context.getString(R.string.psInvalidAccessToken);
                break;
            case "PS_100001":
                msg = context.getString(R.string.operationTimeout);
                break;
            case "PS_100002":
                msg = context.getString(R.string.paramError);
                break;
            case "PS_100003":
                msg = context.getString(R.string.serverError);
                break;
            case "PS_100004":
                msg = context.getString(R.string.operationFail);
                break;

            // CM_ codes run from 100000 to 100016, but 100014 has no case, so CM_100014 comes back
            // as the raw string.
            case "CM_100000":
                msg = context.getString(R.string.noConnected);
                break;
            case "CM_100001":
                // R.string.networkFailure is also returned for qiui_1000001 further down, so both
                // codes show the same text.
                msg = context.getString(R.string.networkFailure);
                break;
            case "CM_100002":
                msg = context.getString(R.string.loginTimeout);
                break;
            case "CM_100003":
                msg = context.getString(R.string.messageTimeout);
                break;
            case "CM_100004":
                msg = context.getString(R.string.notConnected);
                break;
            case "CM_100005":
                msg = context.getString(R.string.cmOperationFail);
                break;
            case "CM_100006":
                msg = context.getString(R.string.cmParamError);
                break;
            case "CM_100007":
                msg = context.getString(R.string.databaseOperation);
                break;
            case "CM_100008":
                msg = context.getString(R.string.cmInvalidAccessToken);
                break;
            case "CM_100009":
                msg = context.getString(R.string.cmError100009);
                break;
            case "CM_100010":
                msg = context.getString(R.string.cmError100010);
                break;
            case "CM_100011":
                msg = context.getString(R.string.cmError100011);
                break;
            case "CM_100012":
                msg = context.getString(R.string.cmError100012);
                break;
            case "CM_100013":
                msg = context.getString(R.string.cmError100013);
                break;
            case "CM_100015":
                msg = context.getString(R.string.cmError100015);
                break;
            case "CM_100016":
                msg = context.getString(R.string.cmError100016);
                break;

            // The US_ codes are not contiguous. Values such as 100024, 100025, 100029 and 100032
            // have no case and are returned unchanged by the default branch.
            case "US_100001":
                msg = context.getString(R.string.invalidPassword);
                break;
            case "US_100002":
                msg = context.getString(R.string.invalidCode);
                break;
            case "US_100003":
                msg = context.getString(R.string.invalidTenant);
                break;
            case "US_100004":
                // This entry and Currency_Code_Error_100011 are the only ones that append an
                // exclamation mark to the resource text, so a resource already ending in one would
                // show two.
                msg = context.getString(R.string.notExistEmail) + "!";
                break;
            case "US_100005":
                msg = context.getString(R.string.notExistPhone);
                break;
            case "US_100006":
                msg = context.getString(R.string.invalidRefreshToken);
                break;
            case "US_100007":
                msg = context.getString(R.string.usInvalidAccessToken);
                break;
            case "US_100008":
                msg = context.getString(R.string.usOperationFail);
                break;
            case "US_100009":
                msg = context.getString(R.string.usNotExistEmail);
                break;
            case "US_100010":
                msg = context.getString(R.string.notEmpty);
                break;
            case "US_100011":
                msg = context.getString(R.string.users);
                break;
            case "US_100012":
                msg = context.getString(R.string.existAccount);
                break;
            case "US_100013":
                msg = context.getString(R.string.noOrgan);
                break;
            case "US_100014":
                msg = context.getString(R.string.repeatOperation);
                break;
            case "US_100015":
                msg = context.getString(R.string.exceedingLimits);
                break;
            case "US_100016":
                msg = context.getString(R.string.invalidPhone);
                break;
            case "US_100017":
                msg = context.getString(R.string.invalidEmail);
                break;
            case "US_100018":
                msg = context.getString(R.string.invalidOldPassword);
                break;
            case "US_100019":
                msg = context.getString(R.string.notDeletePrincipal);
                break;
            case "US_100020":
                msg = context.getString(R.string.usLoginTimeout);
                break;
            case "US_100021":
                msg = context.getString(R.string.invalidPrincipal);
                break;
            case "US_100022":
                msg = context.getString(R.string.registrationFailure);
                break;

            case "US_100023":
                msg = context.getString(R.string.weatherEmailError);
                break;
            case "US_100026":
                msg = context.getString(R.string.weatherPhoneError);
                break;
            case "US_100027":
                msg = context.getString(R.string.invalidEmailDomain);
                break;
            case "US_100028":
                msg = context.getString(R.string.invalidCountryCode);
                break;
            case "US_100030":
                msg = context.getString(R.string.tenantOperation);
                break;
            case "US_100031":
                msg = context.getString(R.string.countryCodeAndAreaExist);
                break;
            case "US_100035":
                msg = context.getString(R.string.notExistArea);
                break;
            case "US_100036":
                msg = context.getString(R.string.organNotExist);
                break;
            case "US_100038":
                msg = context.getString(R.string.userExist);
                break;
            case "US_100039":
                msg = context.getString(R.string.areaExistApp);
                break;
            case "US_100040":
                msg = context.getString(R.string.invalidForbiddenPwd);
                break;
            case "US_100041":
                msg = context.getString(R.string.notInvalidName);
                break;
            case "US_100042":
                msg = context.getString(R.string.notDeletePrivilege);
                break;
            case "US_100043":
                msg = context.getString(R.string.invalidDeletePrivilege);
                break;
            case "US_100047":
                msg = context.getString(R.string.exceedingLimitGuard);
                break;
            case "US_100055":
                msg = context.getString(R.string.appOrganPermissionError);
                break;
            case "US_100061":
                msg = context.getString(R.string.notExistSchoolCode);
                break;
            // The US_ list jumps from 100061 to 100103 and 100104; any code in between returns
            // raw.
            case "US_100103":
                msg = context.getString(R.string.invalidPhoneCode);
                break;
            case "US_100104":
                msg = context.getString(R.string.errorTenant);
                break;

            // This code has seven digits after the prefix, unlike the six of the other US_ codes,
            // and only this exact spelling matches.
            case "US_2222222":
                msg = context.getString(R.string.adviceJpush);
                break;

            // This entry returns a fixed Chinese literal instead of a resource, so its text is the
            // same whatever the Context locale.
            case "orderError_10001":
                msg = "订单不存在";
                break;
            case "orderError_10002":
                msg = context.getString(R.string.invalidOrderId);
                break;
            case "orderError_10003":
                msg = context.getString(R.string.orderTypeError);
                break;
            case "orderError_10004":
                msg = context.getString(R.string.tenantIdFound);
                break;
            case "orderError_10005":
                msg = context.getString(R.string.orderPrice);
                break;
            case "orderError_10006":
                msg = context.getString(R.string.invalidPrincipalID);
                break;
            case "orderError_10007":
                msg = context.getString(R.string.orderParams);
                break;
            case "orderError_10008":
                msg = context.getString(R.string.countryCodeOrEmail);
                break;
            case "orderError_10009":
                msg = context.getString(R.string.orderNotExistEmail);
                break;
            case "orderError_10010":
                msg = context.getString(R.string.vipTypeInvalid);
                break;
            case "orderError_10011":
                msg = context.getString(R.string.vipFreeTap);
                break;
            case "orderError_10012":
                msg = context.getString(R.string.noSufficientVouchers);
                break;
            // Although it sits in the order block, this code uses a different prefix and must be
            // matched in full.
            case "Currency_Code_Error_100011":
                msg = context.getString(R.string.invalidCurrencyCode) + "!";
                break;

            // vip_ codes use a lowercase prefix; VIP_100001 would not match and would be returned
            // as typed.
            case "vip_100001":
                msg = context.getString(R.string.invalidGuressB);
                break;
            case "vip_100002":
                msg = context.getString(R.string.notOperateIot);
                break;
            case "vip_100003":
                msg = context.getString(R.string.errorIdentity);
                break;
            case "vip_100004":
                msg = context.getString(R.string.noVipCard);
                break;
            case "vip_100005":
                msg = context.getString(R.string.errorParent);
                break;
            case "vip_100006":
                msg = context.getString(R.string.errorChild);
                break;
            case "vip_100007":
                msg = context.getString(R.string.repeateChild);
                break;
            case "vip_100008":
                msg = context.getString(R.string.noChild);
                break;
            case "vip_100009":
                msg = context.getString(R.string.existLimitTime);
                break;

            case "vip_100010":
                msg = context.getString(R.string.noExpire);
                break;
            case "vip_100011":
                msg = context.getString(R.string.vipTypeFail);
                break;
            case "vip_100012":
                msg = context.getString(R.string.buyFail);
                break;
            case "vip_100013":
                msg = context.getString(R.string.vipWrongState);
                break;
            case "vip_100014":
                msg = context.getString(R.string.invalidCardId);
                break;
            case "vip_100015":
                msg = context.getString(R.string.cardPurchased);
                break;
            case "vip_100016":
                msg = context.getString(R.string.bindingFailure);
                break;
            case "vip_100017":
                msg = context.getString(R.string.managersCount);
                break;
            case "vip_100018":
                msg = context.getString(R.string.modifyChild);
                break;

            // vip_100019 has no case. vip_100020 is another fixed literal that does not follow the
            // Context locale.
            case "vip_100020":
                msg = "支付环境错误";
                break;
            case "vip_100021":
                msg = context.getString(R.string.vipTypeUpdate);
                break;
            // vip_100022 and vip_100023 fall into one case and so show the same invalidCoupon
            // text.
            case "vip_100022":
            case "vip_100023":
                msg = context.getString(R.string.invalidCoupon);

                break;
            case "vip_100024":
                msg = context.getString(R.string.purchasedBalance);
                break;
            case "vip_100025":
                msg = context.getString(R.string.purchasedDiscount);
                break;
            case "vip_100026":
                msg = context.getString(R.string.purchasedVouchers);
                break;
            case "vip_100027":
                msg = context.getString(R.string.insufficientQuantity);
                break;

            // The bare code lan is the only entry without a numbered suffix.
            case "lan":
                msg = context.getString(R.string.lan);
                break;

            // qiui_ codes have seven digits after the prefix; qiui_1000001 reuses the
            // networkFailure resource also returned for CM_100001.
            case "qiui_1000000":
                msg = context.getString(R.string.principalConduction);
                break;
            case "qiui_1000001":
                msg = context.getString(R.string.networkFailure);
                break;

            // toy_ codes from 100000 to 100026 are contiguous. After that the list has gaps, for
            // example 100027 to 100029 and 100033 to 100039, and those codes come back raw.
            case "toy_100000":
                msg = context.getString(R.string.userNameException);
                break;
            case "toy_100001":
                msg = context.getString(R.string.noSuchImei);
                break;
            case "toy_100002":
                msg = context.getString(R.string.noInformation);
                break;
            case "toy_100003":
                msg = context.getString(R.string.repeateImei);
                break;
            case "toy_100004":
                msg = context.getString(R.string.updateToken);
                break;
            case "toy_100005":
                msg = context.getString(R.string.typeError);
                break;
            case "toy_100006":
                msg = context.getString(R.string.userBinding);
                break;
            case "toy_100007":
                msg = context.getString(R.string.noPreInstall);
                break;
            case "toy_100008":
                msg = context.getString(R.string.watchIdBinding);
                break;
            case "toy_100009":
                msg = context.getString(R.string.parameterError);
                break;
            case "toy_100010":
                msg = context.getString(R.string.contactNew);
                break;
            case "toy_100011":
                msg = context.getString(R.string.contactFull);
                break;
            case "toy_100012":
                msg = context.getString(R.string.avatarUpdateError);
                break;
            case "toy_100013":
                msg = context.getString(R.string.notPreinstallImei);
                break;
            case "toy_100014":
                msg = context.getString(R.string.toyInvalidPhoneCode);
                break;
            case "toy_100015":
                msg = context.getString(R.string.noWatchId);
                break;
            case "toy_100016":
                msg = context.getString(R.string.outQuantity);
                break;
            case "toy_100017":
                msg = context.getString(R.string.avatarError);
                break;
            case "toy_100018":
                msg = context.getString(R.string.unbundlingNoIt);
                break;
            case "toy_100019":
                msg = context.getString(R.string.manufacturerErrorCode);
                break;
            case "toy_100020":
                msg = context.getString(R.string.hardwareVersionMatch);
                break;
            case "toy_100021":
                msg = context.getString(R.string.notExistOrganId);
                break;
            case "toy_100022":
                msg = context.getString(R.string.toyUserExist);
                break;
            case "toy_100023":
                msg = context.getString(R.string.noHardwareVersion);
                break;
            case "toy_100024":
                msg = context.getString(R.string.errorLanguage);
                break;
            case "toy_100025":
                msg = context.getString(R.string.hardVersionNot);
                break;
            case "toy_100026":
                msg = context.getString(R.string.wrongTravel);
                break;
            case "toy_100030":
                msg = context.getString(R.string.progress);
                break;
            case "toy_100031":
                msg = context.getString(R.string.infomationError);
                break;
            case "toy_100032":
                msg = context.getString(R.string.softVersionNot);
                break;
            case "toy_100040":
                msg = context.getString(R.string.cantEmpty);
                break;
            case "toy_100041":
                msg = context.getString(R.string.repeateName);
                break;
            case "toy_100042":
                msg = context.getString(R.string.typeNot);
                break;
            case "toy_100043":
                msg = context.getString(R.string.familyInformation);
                break;
            case "toy_100044":
                msg = context.getString(R.string.smsComparison);
                break;
            case "toy_100050":
                msg = context.getString(R.string.noPermission);
                break;

            case "toy_100060":
                msg = context.getString(R.string.noManager);
                break;
            case "toy_100062":
                msg = context.getString(R.string.settingTheManager);
                break;
            case "toy_100063":
                msg = context.getString(R.string.repeatWatchId);
                break;
            case "toy_100064":
                msg = context.getString(R.string.groupMust);
                break;
            case "toy_100065":
                msg = context.getString(R.string.repeateGroupName);
                break;
            case "toy_100066":
                msg = context.getString(R.string.groupNoInformation);
                break;

            case "toy_100067":
                msg = context.getString(R.string.noWatch);
                break;
            case "toy_100068":
                msg = context.getString(R.string.noIOTId);
                break;
            case "toy_100069":
                msg = context.getString(R.string.repeatedIOTId);
                break;
            case "toy_100070":
                msg = context.getString(R.string.watchMessage);
                break;
            case "toy_100071":
                msg = context.getString(R.string.contactNotOperating);
                break;
            case "toy_100072":
                msg = context.getString(R.string.repeatedBind);
                break;
            case "toy_100073":
                msg = context.getString(R.string.massageBind);
                break;
            case "toy_100074":
                msg = context.getString(R.string.illegal);
                break;
            case "toy_100075":
                msg = context.getString(R.string.existSave);
                break;
            case "toy_100076":
                msg = context.getString(R.string.existSose);
                break;
            case "toy_100077":
                msg = context.getString(R.string.noHaveGuardian);
                break;
            case "toy_100078":
                msg = context.getString(R.string.guardianSettings);
                break;
            case "toy_100079":
                msg = context.getString(R.string.guardianInformation);
                break;
            case "toy_100080":
                msg = context.getString(R.string.guardianIllegal);
                break;
            case "toy_100081":
                msg = context.getString(R.string.guardianRepeated);
                break;
            // The toy_1001xx block starts here. 100109, 100110, 100115 and 100116 have no case,
            // while 100117 below does.
            case "toy_100101":
                msg = context.getString(R.string.bindingTY);
                break;
            case "toy_100102":
                msg = context.getString(R.string.notBindEmptyNot);
                break;
            case "toy_100103":
                msg = context.getString(R.string.bindingSlave);
                break;
            case "toy_100104":
                msg = context.getString(R.string.boundByPrincipal);
                break;
            case "toy_100105":
                msg = context.getString(R.string.notExistOrsan);
                break;
            case "toy_100106":
                msg = context.getString(R.string.inExistence);
                break;
            case "toy_100107":
                msg = context.getString(R.string.nonPrincipal);
                break;
            case "toy_100108":
                msg = context.getString(R.string.toyInvalidPhone);
                break;

            case "toy_100111":
                msg = context.getString(R.string.phoneNotEqual);
                break;
            case "toy_100112":
                msg = context.getString(R.string.lessEightCharacters);
                break;
            case "toy_100113":
                msg = context.getString(R.string.passwordNot);
                break;

            case "toy_100114":
                msg = context.getString(R.string.noContacts);
                break;

            case "toy_100117":
                msg = context.getString(R.string.downloadingFailed);
                break;
            // product_ is the last family, and only 40001 and 40002 are listed.
            case "product_40001":
                msg = context.getString(R.string.watchModelError);
                break;
            case "product_40002":
                msg = context.getString(R.string.coinNotExist);
                break;

            default:
                // 未知错误码原样返回
                msg = netErrorCode;
                break;
        }

        // Called for every input, so mapped results are passed to LogUtil.logError as well as raw codes
        // from the default branch.
        LogUtil.logError("netErrorCode: " + msg);
        return msg;
    }

    /**
     * Maps push codes to messages. There is no default branch, so an unlisted code returns the
     * empty string, and that empty string is still logged. A null code throws NullPointerException
     * from the switch.
     */
    public static String resolvePushCode(String code,  Context context) {
String errorMsg = "";
        switch (code) {

            // Matching is on the whole string, so all six digits after toy_push_ must be present.
            case "toy_push_100001":
                errorMsg = context.getString(R.string.smallWatchOrganDeleted);
                break;
            case "toy_push_100002":
                errorMsg = context.getString(R.string.punishmentClockSettings);
                break;

            // 100003 and 100004 share prohibitART4. The other shared pairs below are 100032 with
            // 100034, 100033 with 100035, and 100036 with 100037.
            case "toy_push_100003":
            case "toy_push_100004":
                errorMsg = context.getString(R.string.prohibitART4);
                break;

            case "toy_push_100005":
                errorMsg = context.getString(R.string.ledServicesNotAv);
                break;
            case "toy_push_100006":
                errorMsg = context.getString(R.string.connectedSmallTime);
                break;
            case "toy_push_100007":
                errorMsg = context.getString(R.string.smallTimeNotOnline);
                break;
            case "toy_push_100008":
                errorMsg = context.getString(R.string.smallTimeOnline);
                break;
            case "toy_push_100009":
                errorMsg = context.getString(R.string.energyConsumption);
                break;
            case "toy_push_100010":
                // toy_push_100010 uses lowPowerLevel, the same resource resolveCodeText returns
                // for code 17.
                errorMsg = context.getString(R.string.lowPowerLevel);
                break;
            case "toy_push_100011":
                errorMsg = context.getString(R.string.noLongerAccess);
                break;
            case "toy_push_100012":
                // companionMode here is also what resolveCodeText returns for code 13.
                errorMsg = context.getString(R.string.companionMode);
                break;
            case "toy_push_100013":
                errorMsg = context.getString(R.string.offOff);
                break;
            case "toy_push_100014":
                errorMsg = context.getString(R.string.powerOff);
                break;
            case "toy_push_100015":
                errorMsg = context.getString(R.string.deleteRecord);
                break;
            case "toy_push_100016":
                // switchToSchoolMode and switchFlight here match codes 18 and 21 in
                // resolveCodeText.
                errorMsg = context.getString(R.string.switchToSchoolMode);
                break;
            case "toy_push_100017":
                errorMsg = context.getString(R.string.switchCommunityMode);
                break;
            case "toy_push_100018":
                errorMsg = context.getString(R.string.switchFlight);
                break;
            // This entry uses the app_push_ prefix, so toy_push_100019 has no case and yields the
            // empty string.
            case "app_push_100019":
                errorMsg = context.getString(R.string.errorSat);
                break;
            case "toy_push_100020":
                errorMsg = context.getString(R.string.wechatBinding);
                break;
            case "toy_push_100021":
                errorMsg = context.getString(R.string.shutDownMessage);
                break;
            case "toy_push_100022":
                errorMsg = context.getString(R.string.lighting);
                break;

            case "toy_push_100023":
                errorMsg = context.getString(R.string.unbindByPrincipal);
                break;

            // toy_push_100024 is absent between 100023 and 100025 and resolves to the empty
            // string.
            case "toy_push_100025":
                errorMsg = context.getString(R.string.businessIot);
                break;
            case "toy_push_100026":
                errorMsg = context.getString(R.string.bluetoothOpened);
                break;
            case "toy_push_100027":
                errorMsg = context.getString(R.string.bluetoothClosed);
                break;
            case "toy_push_100028":
                errorMsg = context.getString(R.string.prohibitART2);
                break;
            case "toy_push_100029":
                errorMsg = context.getString(R.string.pushAdvice);
                break;
            case "toy_push_100030":
                errorMsg = context.getString(R.string.switchSatelliteMode);
                break;
            case "toy_push_100031":
                errorMsg = context.getString(R.string.switchSatellite);
                break;
            // Codes 100038 to 100043 have no case between this group and 100044, so they resolve
            // to the empty string.
            case "toy_push_100032":
            case "toy_push_100034":
                errorMsg = context.getString(R.string.noSosContactTwo);
                break;
            case "toy_push_100033":
            case "toy_push_100035":
                errorMsg = context.getString(R.string.noSosContactTwo1);
                break;
            case "toy_push_100036":
            case "toy_push_100037":
                errorMsg = context.getString(R.string.noSosContactOne);
                break;
            case "toy_push_100044":
                errorMsg = context.getString(R.string.satellite);
                break;
            case "toy_push_100045":
                errorMsg = context.getString(R.string.sleepModel);
                break;
            case "toy_push_100046":
                errorMsg = context.getString(R.string.watchLowpwr);
                break;
            case "toy_push_100047":
                errorMsg = context.getString(R.string.smsEnd);
                break;
            case "toy_push_100048":
                errorMsg = context.getString(R.string.addDownload);
                break;
            case "toy_push_100049":
                errorMsg = context.getString(R.string.smallTimeSatellite);
                break;
        }
        // This is logged even when errorMsg is empty, so an unknown push code produces a log line
        // with nothing after the colon.
        LogUtil.logError("pushCode 解析:" + errorMsg);
        return errorMsg;
    }

    /**
     * Maps numeric codes sent as strings to text in two forms. isShort true gives a brief message;
     * false gives a longer one that, for codes 1, 4, 14, 19, 24 and 25, splices extra into the
     * sentence. extra is joined by plain concatenation, so a null extra appears as the word null.
     * A null code throws NullPointerException from the switch.
     */
    public static String resolveCodeText(String code, Context context, boolean isShort,  String extra) {
        String errorMsg="";
        switch (code) {
            case "1":
                // Code 1's short form is toy1Short, a comma, then retry. The long form puts extra
                // between toy1Long and queryDownload with no spaces added, so any spacing must
                // come from the resources or from extra.
                if (isShort)
                    errorMsg = context.getString(R.string.toy1Short) + "," + context.getString(R.string.retry);
                else
                    errorMsg = context.getString(R.string.toy1Long) + extra + context.getString(R.string.queryDownload);
                break;

            case "2":
            case "5":

                // Codes 2 and 5 share a case: the short form carries the lastUpdate prefix and a
                // space, and the long form is plain toy3. getText returns a CharSequence, and
                // concatenating it with + keeps only its plain characters, dropping any styling.
                if (isShort)
                    errorMsg = context.getText(R.string.lastUpdate) + " " + context.getString(R.string.downloadFail);
                else
                    errorMsg = context.getString(R.string.toy3);
                break;
            case "3":
            case "6":
                // Codes 3 and 6 are the reverse of 2 and 5: the long form adds the lastUpdate
                // prefix to checkFail and the short form is checkFail alone.
                if (isShort)
                    errorMsg = context.getString(R.string.checkFail);
                else
                    errorMsg = context.getText(R.string.lastUpdate) + " " + context.getString(R.string.checkFail);
                break;

            case "4":
                // Code 4 follows the pattern of code 1 with toy4Short and lowPower; for extra X
                // the long form reads toy1Long text, X, then lowPower text.
                if (isShort)
                    errorMsg = context.getString(R.string.toy4Short) + "," + context.getString(R.string.retry);
                else
                    errorMsg = context.getString(R.string.toy1Long) + extra + context.getString(R.string.lowPower);
                break;

            // Codes 7 to 10 ignore both isShort and extra and return one resource each.
            case "7":
                errorMsg = context.getString(R.string.errorIccid);
                break;
            case "8":
                errorMsg = context.getString(R.string.valPara);
                break;
            case "9":
                errorMsg = context.getString(R.string.postInterface);
                break;
            case "10":
                errorMsg = context.getString(R.string.opeartionSoon);
                break;
            case "11":
                // Code 11 joins canceled and operation with no separator; the short form also puts
                // the lastUpdate prefix and a space in front.
                if (isShort)
                    errorMsg = context.getText(R.string.lastUpdate) + " " + context.getString(R.string.canceled) + context.getString(R.string.operation);
                else
                    errorMsg = context.getString(R.string.canceled) + context.getString(R.string.operation);
                break;
            case "12":
                errorMsg = context.getString(R.string.addTipsInt42);
                break;
            case "13":
                errorMsg = context.getString(R.string.companionMode);
                break;
            case "14":
                // Code 14's long form wraps extra in parentheses: notInstalledSos, a space and an
                // opening parenthesis, then currentVer, extra, noSuppert and a closing
                // parenthesis.
                if (isShort)
                    errorMsg = context.getString(R.string.notSetSos);
                else
                    errorMsg = context.getString(R.string.notInstalledSos) + " (" + context.getString(R.string.currentVer) + extra + context.getString(R.string.noSuppert) + ")";
                break;
            case "15":
                // Codes 15 and 23 choose between two resources with a conditional expression
                // instead of an if.
                errorMsg = isShort ? context.getString(R.string.lowPowerShort) : context.getString(R.string.lowPowerSPrompt);
                break;
            case "16":
                errorMsg = context.getString(R.string.protrietAuth);
                break;
            case "17":
                errorMsg = context.getString(R.string.lowPowerLevel);
                break;
            case "18":
                errorMsg = context.getString(R.string.switchToSchoolMode);
                break;
            case "19":
                // Code 19's long form puts extra first, followed by a space and downloadingLwPwr,
                // with no retry suffix.
                if (isShort)
                    errorMsg = context.getString(R.string.downloadingLowpower) + "," + context.getString(R.string.retry);
                else
                    errorMsg = extra + " " + context.getString(R.string.downloadingLwPwr);
                break;
            case "20":
                // Code 20 returns toy3 in both forms. This is the same text that codes 2 and 5
                // give in long form and code 22 gives in short form.
                errorMsg = context.getString(R.string.toy3);
                break;
            case "21":
                errorMsg = context.getString(R.string.switchFlight);
                break;
            case "22":
                if (isShort)
                    errorMsg = context.getString(R.string.toy3);
                else
                    errorMsg = context.getString(R.string.digusting);
                break;
            case "23":
                errorMsg = isShort ? context.getString(R.string.maxmemShort) : context.getString(R.string.maxmem);
                break;
            case "24":
                // Codes 24 and 25 share addTipsInt41 in their long form and differ only in the
                // suffix after extra: addedUp for 24, addTwo for 25.
                if (isShort)
                    errorMsg = context.getString(R.string.addTipsInt41Short) + "," + context.getString(R.string.retry);
                else
                    errorMsg = context.getString(R.string.addTipsInt41) + extra + context.getString(R.string.addedUp);
                break;
            case "25":
                if (isShort)
                    errorMsg = context.getString(R.string.addTipsInt41ShortTwo) + "," + context.getString(R.string.retry);
                else
                    errorMsg = context.getString(R.string.addTipsInt41) + extra + context.getString(R.string.addTwo);
                break;
            case "26":
                // Codes 26 to 29 ignore isShort and reuse the resources that resolvePushCode
                // returns for toy_push_100046 to 100049.
                errorMsg = context.getString(R.string.watchLowpwr);
                break;
            case "27":
                errorMsg = context.getString(R.string.smsEnd);
                break;
            case "28":
                errorMsg = context.getString(R.string.addDownload);
                break;
            case "29":
                errorMsg = context.getString(R.string.smallTimeSatellite);
                break;
            case "30":
            case "31":
                // For codes 30 and 31, the short form is checkFail and the long form is a fixed
                // Chinese literal that does not follow the Context locale.
                if (isShort)
                    errorMsg = context.getString(R.string.checkFail);
                else
                    errorMsg = "申请权限被拒";
                break;

            case "32":
            case "33":
                // Codes 32 and 33 return downloadFail whatever isShort is, and do not use extra.
                errorMsg = context.getString(R.string.downloadFail);
                break;
            default:
                // 未知代码原样返回
                errorMsg = code;
                break;
        }
        return errorMsg;
    }

}
