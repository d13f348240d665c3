/*
 * Seven message kinds a Message records in its msgType field.
 */
package taldedor.qiui.com.bean.local;

public enum MsgType
{
    TEXT, AUDIO, VIDEO, IMAGE, FILE, LOCATION, TIPS
}
