/*
 * Holds one international calling-code entry per region and builds the fixed list of such entries
 * that callers pick from. Each entry has an English name, a Chinese name, a zone code, an image
 * key and a country value. getData creates a new list on every call and fills it through two
 * constructors. The four-argument one copies zone into country, while the five-argument one lets
 * an entry carry a country value that differs from its zone. An account type of "2" adds a leading
 * catch-all entry whose zone, image and country are all "0". The getters and setters only read and
 * replace single fields, and toString renders all five as a JSON-style object.
 */
package taldedor.qiui.com.bean.local;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so instances can go through Java serialization; all five fields are Strings, which
 * are serializable themselves.
 */
public class AreaCodeBean implements Serializable {

    /**
     * enName : United Kingdom
     * cnName : 英国
     * zone : 44
     * image : abc44
     * country : 44
     */

    private String enName;
    /**
     * Chinese display name, kept alongside enName; nothing in the class derives one from the
     * other.
     */
    private String cnName;
    /**
     * Calling code as digits without a leading plus, e.g. "44". It is not unique across entries:
     * "1" is shared by United States and Canada, "7" by Russia and Kazakhstan, and "269" by
     * Comoros and Mayotte, so code that keys on zone alone cannot tell these pairs apart.
     */
    private String zone;
    /**
     * Key string such as "abc44", stored and returned unchanged; nothing here resolves it. It need
     * not follow zone: Taiwan uses "abc86" with zone "886", and Kazakhstan uses "abc1007" with
     * zone "7".
     */
    private String image;
    /**
     * Equals zone unless the five-argument constructor or setCountry sets it. United States gets
     * "1001" while Canada keeps "1", so country separates that pair, but Russia and Kazakhstan
     * both end up with "7".
     */
    private String country;
    /**
     * Constructor used for almost every region entry: country is copied from zone, so both start
     * as the same string. Later setZone calls do not refresh country, so the two stay equal only
     * until one of them is changed.
     */
    public AreaCodeBean(String enName,String cnName,String zone , String image){
        this.enName=enName;
        this.cnName=cnName;
        this.zone=zone;
        this.image=image;
        this.country=zone;
    }

    /**
     * Builds a fresh ArrayList on each call, so callers may sort, filter or edit the result
     * without affecting later calls or other callers. accountType must not be null, because equals
     * is called on it and a null reference throws NullPointerException. Any value other than "2",
     * including an empty string, yields only the region entries.
     */
    public static List<AreaCodeBean> getData(String accountType){
        List<AreaCodeBean> list=new ArrayList<>();
        // For "2" the catch-all entry goes in first, so every region moves down one index. Code
        // that maps a list position back to an entry must use the same accountType that built the
        // list: China is at index 0 for any other type but at index 1 for "2".
        if(accountType.equals("2")){
            // No region entry uses zone "0", so zone, image and country of "0" set this entry
            // apart from every real code. The five-argument constructor is used, but the
            // four-argument one would give the same country, since zone is "0" too.
            list.add(new AreaCodeBean("all","全部","0","0","0"));
        }
        // Insertion order is kept: China, Taiwan, Hong Kong and Macau come first, then a short
        // group of other regions, then a block running mostly alphabetically from Afghanistan to
        // Zimbabwe.
        list.add(new AreaCodeBean("China","中华人民共和国","86","abc86"));
        list.add(new AreaCodeBean("Taiwan -China","中国台湾","886","abc86"));
        list.add(new AreaCodeBean("Hong Kong -China","中国香港","852","abc852"));
        list.add(new AreaCodeBean("Macau -China","中国澳门","853","abc853"));
        list.add(new AreaCodeBean("United Kingdom","英国","44","abc44"));
        // The only region entry built with the five-argument constructor. Zone stays "1" but
        // country becomes "1001" and the image key is "abc1001", so comparing country tells it
        // apart from Canada, whose zone and country are both "1".
        list.add(new AreaCodeBean("United States","美国","1","abc1001","1001"));
        list.add(new AreaCodeBean("Germany","德国","49","abc49"));
        // Shares zone "1" with the United States entry above, but country here is the copied "1",
        // so the two differ in country and image key, not in zone.
        list.add(new AreaCodeBean("Canada","加拿大","1","abc1"));
        list.add(new AreaCodeBean("Czech","捷克","420","abc420"));
        list.add(new AreaCodeBean("Fiji","斐济","679","abc679"));
        list.add(new AreaCodeBean("Finland","芬兰","358","abc358"));
        list.add(new AreaCodeBean("France","法国","33","abc33"));
        list.add(new AreaCodeBean("India","印度","91","abc91"));
        list.add(new AreaCodeBean("Iran","伊朗","98","abc98"));
        list.add(new AreaCodeBean("Iraq","伊拉克","964","abc964"));
        list.add(new AreaCodeBean("Ireland","爱尔兰","353","abc353"));
        list.add(new AreaCodeBean("Israel","以色列","972","abc972"));
        list.add(new AreaCodeBean("Italy","意大利","39","abc39"));
        list.add(new AreaCodeBean("Japan","日本","81","abc81"));
        list.add(new AreaCodeBean("Laos","老挝","856","abc856"));
        list.add(new AreaCodeBean("Luxembourg","卢森堡","352","abc352"));
        list.add(new AreaCodeBean("Myanmar","缅甸","95","abc95"));
        list.add(new AreaCodeBean("Poland","波兰","48","abc48"));
        list.add(new AreaCodeBean("Russia","俄罗斯","7","abc7"));
        list.add(new AreaCodeBean("Singapore","新加坡","65","abc65"));
        list.add(new AreaCodeBean("South Korea","韩国","82","abc82"));
        list.add(new AreaCodeBean("Afghanistan","阿富汗","93","abc93"));
        list.add(new AreaCodeBean("Albania","阿尔巴尼亚","355","abc355"));
        list.add(new AreaCodeBean("Algeria","阿尔及利亚","213","abc213"));
        list.add(new AreaCodeBean("American Samoa","美属萨摩亚","1684","abc1684"));
        list.add(new AreaCodeBean("Andorra","安道尔","376","abc376"));
        list.add(new AreaCodeBean("Angola","安哥拉","244","abc244"));
        list.add(new AreaCodeBean("Anguilla","安圭拉","1264","abc1264"));
        list.add(new AreaCodeBean("Antigua and Barbuda","安提瓜和巴布达","1268","abc1268"));
        list.add(new AreaCodeBean("Argentina","阿根廷","54","abc54"));
        list.add(new AreaCodeBean("Armenia","亚美尼亚","374","abc374"));
        list.add(new AreaCodeBean("Aruba","阿鲁巴","297","abc297"));
        list.add(new AreaCodeBean("Australia","澳大利亚","61","abc61"));
        list.add(new AreaCodeBean("Austria","奥地利","43","abc43"));
        list.add(new AreaCodeBean("Azerbaijan","阿塞拜疆","994","abc994"));
        list.add(new AreaCodeBean("Bahamas","巴哈马","1242","abc1242"));
        list.add(new AreaCodeBean("Bahrain","巴林","973","abc973"));
        list.add(new AreaCodeBean("Bangladesh","孟加拉国","880","abc880"));
        list.add(new AreaCodeBean("Barbados","巴巴多斯","1246","abc1246"));
        list.add(new AreaCodeBean("Belarus","白俄罗斯","375","abc375"));
        list.add(new AreaCodeBean("Belgium","比利时","32","abc32"));
        list.add(new AreaCodeBean("Belize","伯利兹","501","abc501"));
        list.add(new AreaCodeBean("Benin","贝宁","229","abc229"));
        list.add(new AreaCodeBean("Bermuda","百慕大群岛","1441","abc1441"));
        list.add(new AreaCodeBean("Bhutan","不丹","975","abc975"));
        list.add(new AreaCodeBean("Bolivia","玻利维亚","591","abc591"));
        list.add(new AreaCodeBean("Bosnia and Herzegovina","波斯尼亚和黑塞哥维那","387","abc387"));
        list.add(new AreaCodeBean("Botswana","博茨瓦纳","267","abc267"));
        list.add(new AreaCodeBean("Brazil","巴西","55","abc55"));
        list.add(new AreaCodeBean("Brunei","文莱","673","abc673"));
        list.add(new AreaCodeBean("Bulgaria","保加利亚","359","abc359"));
        list.add(new AreaCodeBean("Burkina Faso","布基纳法索","226","abc226"));
        list.add(new AreaCodeBean("Burundi","布隆迪","257","abc257"));
        list.add(new AreaCodeBean("Cambodia","柬埔寨","855","abc855"));
        list.add(new AreaCodeBean("Cameroon","喀麦隆","237","abc237"));
        list.add(new AreaCodeBean("Cape Verde","开普","238","abc238"));
        list.add(new AreaCodeBean("Cayman Islands","开曼群岛","1345","abc1345"));
        list.add(new AreaCodeBean("Central African Republic","中非共和国","236","abc236"));
        list.add(new AreaCodeBean("Chad","乍得","235","abc235"));
        list.add(new AreaCodeBean("Chile","智利","56","abc56"));
        list.add(new AreaCodeBean("Colombia","哥伦比亚","57","abc57"));
        // Same zone "269" and image "abc269" as the Mayotte entry further down; only the two names
        // separate them.
        list.add(new AreaCodeBean("Comoros","科摩罗","269","abc269"));
        list.add(new AreaCodeBean("Cook Islands","库克群岛","682","abc682"));
        list.add(new AreaCodeBean("Costa Rica","哥斯达黎加","506","abc506"));
        list.add(new AreaCodeBean("Croatia","克罗地亚","385","abc385"));
        list.add(new AreaCodeBean("Cuba","古巴","53","abc53"));
        list.add(new AreaCodeBean("Curacao","库拉索","599","abc599"));
        list.add(new AreaCodeBean("Cyprus","塞浦路斯","357","abc357"));
        list.add(new AreaCodeBean("Democratic Republic of the Congo","刚果民主共和国","243","abc243"));
        list.add(new AreaCodeBean("Denmark","丹麦","45","abc45"));
        list.add(new AreaCodeBean("Djibouti","吉布提","253","abc253"));
        list.add(new AreaCodeBean("Dominica","多米尼克","1767","abc1767"));
        list.add(new AreaCodeBean("Dominican Republic","多米尼加共和国","1809","abc1809"));
        list.add(new AreaCodeBean("Ecuador","厄瓜多尔","593","abc593"));
        list.add(new AreaCodeBean("Egypt","埃及","20","abc20"));
        list.add(new AreaCodeBean("El Salvador","萨尔瓦多","503","abc503"));
        list.add(new AreaCodeBean("Equatorial Guinea","赤道几内亚","240","abc240"));
        list.add(new AreaCodeBean("Eritrea","厄立特里亚","291","abc291"));
        list.add(new AreaCodeBean("Estonia","爱沙尼亚","372","abc372"));
        list.add(new AreaCodeBean("Ethiopia","埃塞俄比亚","251","abc251"));
        list.add(new AreaCodeBean("Faroe Islands","法罗群岛","298","abc298"));
        list.add(new AreaCodeBean("French Guiana","法属圭亚那","594","abc594"));
        list.add(new AreaCodeBean("French Polynesia","法属波利尼西亚","689","abc689"));
        list.add(new AreaCodeBean("Gabon","加蓬","241","abc241"));
        list.add(new AreaCodeBean("Gambia","冈比亚","220","abc220"));
        list.add(new AreaCodeBean("Georgia","格鲁吉亚","995","abc995"));
        list.add(new AreaCodeBean("Ghana","加纳","233","abc233"));
        list.add(new AreaCodeBean("Gibraltar","直布罗陀","350","abc350"));
        list.add(new AreaCodeBean("Greece","希腊","30","abc30"));
        list.add(new AreaCodeBean("Greenland","格陵兰岛","299","abc299"));
        list.add(new AreaCodeBean("Grenada","格林纳达","1473","abc1473"));
        list.add(new AreaCodeBean("Guadeloupe","瓜德罗普岛","590","abc590"));
        list.add(new AreaCodeBean("Guam","关岛","1671","abc1671"));
        list.add(new AreaCodeBean("Guatemala","瓜地马拉","502","abc502"));
        list.add(new AreaCodeBean("Guinea","几内亚","224","abc224"));
        list.add(new AreaCodeBean("Guinea-Bissau","几内亚比绍共和国","245","abc245"));
        list.add(new AreaCodeBean("Guyana","圭亚那","592","abc592"));
        list.add(new AreaCodeBean("Haiti","海地","509","abc509"));
        list.add(new AreaCodeBean("Honduras","洪都拉斯","504","abc504"));
        list.add(new AreaCodeBean("Hungary","匈牙利","36","abc36"));
        list.add(new AreaCodeBean("Iceland","冰岛","354","abc354"));
        list.add(new AreaCodeBean("Indonesia","印度尼西亚","62","abc62"));
        list.add(new AreaCodeBean("Ivory Coast","象牙海岸","225","abc225"));
        list.add(new AreaCodeBean("Jamaica","牙买加","1876","abc1876"));
        list.add(new AreaCodeBean("Jordan","约旦","962","abc962"));
        // Built with four arguments, so country is copied as "7", the same as Russia's. Only the
        // image key "abc1007" differs from Russia's "abc7", so zone or country alone cannot tell
        // the two apart.
        list.add(new AreaCodeBean("Kazakhstan","哈萨克斯坦","7","abc1007"));
        list.add(new AreaCodeBean("Kenya","肯尼亚","254","abc254"));
        list.add(new AreaCodeBean("Kiribati","基里巴斯","686","abc686"));
        list.add(new AreaCodeBean("Kuwait","科威特","965","abc965"));
        list.add(new AreaCodeBean("Kyrgyzstan","吉尔吉斯斯坦","996","abc996"));
        list.add(new AreaCodeBean("Latvia","拉脱维亚","371","abc371"));
        list.add(new AreaCodeBean("Lebanon","黎巴嫩","961","abc961"));
        list.add(new AreaCodeBean("Lesotho","莱索托","266","abc266"));
        list.add(new AreaCodeBean("Liberia","利比里亚","231","abc231"));
        list.add(new AreaCodeBean("Libya","利比亚","218","abc218"));
        list.add(new AreaCodeBean("Liechtenstein","列支敦士登","423","abc423"));
        list.add(new AreaCodeBean("Lithuania","立陶宛","370","abc370"));
        list.add(new AreaCodeBean("Macedonia","马其顿","389","abc389"));
        list.add(new AreaCodeBean("Madagascar","马达加斯加","261","abc261"));
        list.add(new AreaCodeBean("Malawi","马拉维","265","abc265"));
        list.add(new AreaCodeBean("Malaysia","马来西亚","60","abc60"));
        list.add(new AreaCodeBean("Maldives","马尔代夫","960","abc960"));
        list.add(new AreaCodeBean("Mali","马里","223","abc223"));
        list.add(new AreaCodeBean("Malta","马耳他","356","abc356"));
        list.add(new AreaCodeBean("Martinique","马提尼克","596","abc596"));
        list.add(new AreaCodeBean("Mauritania","毛里塔尼亚","222","abc222"));
        list.add(new AreaCodeBean("Mauritius","毛里求斯","230","abc230"));
        // Identical in zone, country and image to the Comoros entry, so a search on any of those
        // three fields matches both.
        list.add(new AreaCodeBean("Mayotte","马约特","269","abc269"));
        list.add(new AreaCodeBean("Mexico","墨西哥","52","abc52"));
        list.add(new AreaCodeBean("Moldova","摩尔多瓦","373","abc373"));
        list.add(new AreaCodeBean("Monaco","摩纳哥","377","abc377"));
        list.add(new AreaCodeBean("Mongolia","蒙古","976","abc976"));
        list.add(new AreaCodeBean("Montenegro","黑山","382","abc382"));
        list.add(new AreaCodeBean("Montserrat","蒙特塞拉特岛","1664","abc1664"));
        list.add(new AreaCodeBean("Morocco","摩洛哥","212","abc212"));
        list.add(new AreaCodeBean("Mozambique","莫桑比克","258","abc258"));
        list.add(new AreaCodeBean("Namibia","纳米比亚","264","abc264"));
        list.add(new AreaCodeBean("Nepal","尼泊尔","977","abc977"));
        list.add(new AreaCodeBean("Netherlands","荷兰","31","abc31"));
        list.add(new AreaCodeBean("New Caledonia","新喀里多尼亚","687","abc687"));
        list.add(new AreaCodeBean("New Zealand","新西兰","64","abc64"));
        list.add(new AreaCodeBean("Nicaragua","尼加拉瓜","505","abc505"));
        list.add(new AreaCodeBean("Niger","尼日尔","227","abc227"));
        list.add(new AreaCodeBean("Nigeria","尼日利亚","234","abc234"));
        list.add(new AreaCodeBean("Norway","挪威","47","abc47"));
        list.add(new AreaCodeBean("Oman","阿曼","968","abc968"));
        list.add(new AreaCodeBean("Pakistan","巴基斯坦","92","abc92"));
        list.add(new AreaCodeBean("Palau","帕劳","680","abc680"));
        list.add(new AreaCodeBean("Palestine","巴勒斯坦","970","abc970"));
        list.add(new AreaCodeBean("Panama","巴拿马","507","abc507"));
        list.add(new AreaCodeBean("Papua New Guinea","巴布亚新几内亚","675","abc675"));
        list.add(new AreaCodeBean("Paraguay","巴拉圭","595","abc595"));
        list.add(new AreaCodeBean("Peru","秘鲁","51","abc51"));
        list.add(new AreaCodeBean("Philippines","菲律宾","63","abc63"));
        list.add(new AreaCodeBean("Portugal","葡萄牙","351","abc351"));
        list.add(new AreaCodeBean("Puerto Rico","波多黎各","1787","abc1787"));
        list.add(new AreaCodeBean("Qatar","卡塔尔","974","abc974"));
        list.add(new AreaCodeBean("Republic Of The Congo","刚果共和国","242","abc242"));
        list.add(new AreaCodeBean("Réunion Island","留尼汪","262","abc262"));
        list.add(new AreaCodeBean("Romania","罗马尼亚","40","abc40"));
        list.add(new AreaCodeBean("Rwanda","卢旺达","250","abc250"));
        list.add(new AreaCodeBean("Saint Kitts and Nevis","圣基茨和尼维斯","1869","abc1869"));
        list.add(new AreaCodeBean("Saint Lucia","圣露西亚","1758","abc1758"));
        list.add(new AreaCodeBean("Saint Pierre and Miquelon","圣皮埃尔和密克隆岛","508","abc508"));
        list.add(new AreaCodeBean("Saint Vincent and The Grenadines","圣文森特和格林纳丁斯","1784","abc1784"));
        list.add(new AreaCodeBean("Samoa","萨摩亚","685","abc685"));
        list.add(new AreaCodeBean("San Marino","圣马力诺","378","abc378"));
        list.add(new AreaCodeBean("Sao Tome and Principe","圣多美和普林西比","239","abc239"));
        list.add(new AreaCodeBean("Saudi Arabia","沙特阿拉伯","966","abc966"));
        list.add(new AreaCodeBean("Senegal","塞内加尔","221","abc221"));
        list.add(new AreaCodeBean("Serbia","塞尔维亚","381","abc381"));
        list.add(new AreaCodeBean("Seychelles","塞舌尔","248","abc248"));
        list.add(new AreaCodeBean("Sierra Leone","塞拉利昂","232","abc232"));
        // Sits after Sierra Leone rather than in its alphabetical place, so the
        // Afghanistan-to-Zimbabwe block is not strictly sorted by enName. Code that assumes sorted
        // order, such as a binary search on enName, cannot rely on it.
        list.add(new AreaCodeBean("Saint Maarten (Dutch Part)","圣马丁岛（荷兰部分）","1721","abc1721"));
        list.add(new AreaCodeBean("Slovakia","斯洛伐克","421","abc421"));
        list.add(new AreaCodeBean("Slovenia","斯洛文尼亚","386","abc386"));
        list.add(new AreaCodeBean("Solomon Islands","所罗门群岛","677","abc677"));
        list.add(new AreaCodeBean("Somalia","索马里","252","abc252"));
        list.add(new AreaCodeBean("South Africa","南非","27","abc27"));
        list.add(new AreaCodeBean("Spain","西班牙","34","abc34"));
        list.add(new AreaCodeBean("Sri Lanka","斯里兰卡","94","abc94"));
        list.add(new AreaCodeBean("Sudan","苏丹","249","abc249"));
        list.add(new AreaCodeBean("Suriname","苏里南","597","abc597"));
        list.add(new AreaCodeBean("Swaziland","斯威士兰","268","abc268"));
        list.add(new AreaCodeBean("Sweden","瑞典","46","abc46"));
        list.add(new AreaCodeBean("Switzerland","瑞士","41","abc41"));
        list.add(new AreaCodeBean("Syria","叙利亚","963","abc963"));
        list.add(new AreaCodeBean("Tajikistan","塔吉克斯坦","992","abc992"));
        list.add(new AreaCodeBean("Tanzania","坦桑尼亚","255","abc255"));
        list.add(new AreaCodeBean("Thailand","泰国","66","abc66"));
        list.add(new AreaCodeBean("Timor-Leste","东帝汶","670","abc670"));
        list.add(new AreaCodeBean("Togo","多哥","228","abc228"));
        list.add(new AreaCodeBean("Tonga","汤加","676","abc676"));
        list.add(new AreaCodeBean("Trinidad and Tobago","特立尼达和多巴哥","1868","abc1868"));
        list.add(new AreaCodeBean("Tunisia","突尼斯","216","abc216"));
        list.add(new AreaCodeBean("Turkey","土耳其","90","abc90"));
        list.add(new AreaCodeBean("Turkmenistan","土库曼斯坦","993","abc993"));
        list.add(new AreaCodeBean("Turks and Caicos Islands","特克斯和凯科斯群岛","1649","abc1649"));
        list.add(new AreaCodeBean("Uganda","乌干达","256","abc256"));
        list.add(new AreaCodeBean("Ukraine","乌克兰","380","abc380"));
        list.add(new AreaCodeBean("United Arab Emirates","阿拉伯联合酋长国","971","abc971"));
        list.add(new AreaCodeBean("Uruguay","乌拉圭","598","abc598"));
        list.add(new AreaCodeBean("Uzbekistan","乌兹别克斯坦","998","abc998"));
        list.add(new AreaCodeBean("Vanuatu","瓦努阿图","678","abc678"));
        list.add(new AreaCodeBean("Venezuela","委内瑞拉","58","abc58"));
        list.add(new AreaCodeBean("Vietnam","越南","84","abc84"));
        list.add(new AreaCodeBean("Virgin Islands, British","英属处女群岛","1284","abc1284"));
        list.add(new AreaCodeBean("Virgin Islands, US","美属维尔京群岛","1340","abc1340"));
        list.add(new AreaCodeBean("Yemen","也门","967","abc967"));
        list.add(new AreaCodeBean("Zambia","赞比亚","260","abc260"));
        list.add(new AreaCodeBean("Zimbabwe","津巴布韦","263","abc263"));
        // Returned list is a plain mutable ArrayList that holds no shared state, and each entry in
        // it is a new object.
        return list;
    }

    /**
     * Full constructor, used when country must differ from zone or must be set on its own, as for
     * the United States entry and the "all" entry.
     */
    public AreaCodeBean(String enName, String cnName, String zone, String image, String country) {
        this.enName = enName;
        this.cnName = cnName;
        this.zone = zone;
        this.image = image;
        this.country = country;
    }

    /**
     * Returns the Chinese name exactly as stored, e.g. the name given at construction for each
     * region.
     */
    public String getCnName() {
        return cnName;
    }

    /**
     * For entries built with four arguments this is the same string as getZone unless setCountry
     * or setZone has since changed one of them; among built entries only United States, "1001",
     * differs from its zone.
     */
    public String getCountry() {
        return country;
    }

    /**
     * Returns the English name as stored; for the catch-all entry this is "all".
     */
    public String getEnName() {
        return enName;
    }

    /**
     * Returns the key unchanged, e.g. "abc852" for Hong Kong, and "0" for the catch-all entry.
     */
    public String getImage() {
        return image;
    }

    /**
     * Returns the calling-code string, which may be shared by several entries as noted on the
     * field.
     */
    public String getZone() {
        return zone;
    }

    /**
     * Replaces only the Chinese name; enName is left as it was.
     */
    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    /**
     * Changes country alone; zone and image keep their values, so country and zone can drift apart
     * even on entries where they started equal.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Replaces only the English name; cnName is not updated to match.
     */
    public void setEnName(String enName) {
        this.enName = enName;
    }

    /**
     * Replaces the key without checking it against zone or country.
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Does not touch country, even on entries whose country was copied from zone by the
     * four-argument constructor, so after setZone("7") on the China entry, country still reads
     * "86".
     */
    public void setZone(String zone) {
        this.zone = zone;
    }

    @Override
    public String toString() {
        // Builds JSON-style text by plain concatenation: each value is placed between quotes as it
        // is, and a null field prints as "null" inside quotes. For China the result is
        // {"enName":"China","cnName":"中华人民共和国","zone":"86","image":"abc86","country":"86"}. Quotes
        // or backslashes inside a value are not escaped, so the text parses as JSON only while no
        // field holds such characters.
        return "{" +
                "\"enName\":\"" + enName + "\"," +
                "\"cnName\":\"" + cnName + "\"," +
                "\"zone\":\"" + zone + "\"," +
                "\"image\":\"" + image + "\"," +
                "\"country\":\"" + country + "\"" +
                '}';
    }
}
