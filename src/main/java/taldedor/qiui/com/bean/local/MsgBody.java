package taldedor.qiui.com.bean.local;

import java.io.Serializable;

/**
 * Base of the bodies a chat message carries (text, file, image, video, audio).
 */
public class MsgBody implements Serializable {
}
