// Stands in for the shop app's backend: a merchant account and its shop.
package shopstub;

/**
 * One merchant: the login account (phone and password) and the shop it runs. loginType 0 is a
 * general shop, 1 a restaurant. registerNumber 1/2/3 is how far registration went (3 = done),
 * audit 1 passed, 2 failed, 3 under review.
 */
public class Shop {
    public int id;
    public int loginType;
    public String phone;
    public String pwd;
    /** Payment password; empty until set. */
    public String cashPwd = "";
    public String busName;
    public String headPic = "";
    public String shopPic = "";
    public String storePic = "";
    public String backgroundImg = "";
    public String sex = "男";
    public String legalPeople = "";
    public String address = "";
    public String lat = "";
    public String lng = "";
    public String provincesId = "";
    public String cityId = "";
    public String areaId = "";
    public String minCityId = "";
    public String typeId = "";
    /** A restaurant's profile beyond these fields. */
    public FoodShop food = new FoodShop();
    public String servicePhone = "";
    /** Bank of the shop's account (开户行). */
    public String account = "";
    /** "1" open for business, "2" resting. */
    public String isOpen = "1";
    /** Business hours, "HH:mm". */
    public String startTime = "08:00";
    public String endTime = "22:00";
    public int registerNumber = 3;
    public int audit = 1;
    public int isAuthentication = 1;
    /** Deposit paid (1) or not (0); isRecordReturn "1" once a refund of it was asked for. */
    public int isRecord;
    public String isRecordReturn = "0";
    public int isOpenApplet;
    public int isLove;
    public String qrcodeEndTime = "";
    /** The shop's own id in chat and in the circle (its RyId and trendsUserId). */
    public String userId;
    public Wallet wallet = new Wallet();
    /** Licences (image names) and delivery terms of the store page (MeShopAddressActivity). */
    public String bussLicnese = "";
    public String serviceLince = "";
    public String otherLicenses = "";
    public String otherLicensesTwo = "";
    public String area = "";
    /** "1" the shop delivers itself, with its fee and minimum order; "1" gives invoices. */
    public String isDispatching = "0";
    public String isInvoice = "0";
    public double dispatchingFee;
    public double startDeliveryMoney;
    /** Hot-redirect red packets: opened or not, and how many uses are left. */
    public boolean hotRedirectOpened;
    public int hotRedirectTimes;
    /** Certification (registration steps 2 and 3): the emergency contact and the ID pictures. */
    public String emergencyContact = "";
    public String emergencyContactTel = "";
    public String legalCardPic = "";
    public String handheldPhotos = "";

    /** Issued at each login: the token for logging in again, and the header token. */
    public transient String loginToken;
    public transient String hander;
}
