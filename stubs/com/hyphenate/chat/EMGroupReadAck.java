// Stand-in for the Hyphenate/Easemob IM SDK's EMGroupReadAck: named by EMMessageListener only.
package com.hyphenate.chat;

public class EMGroupReadAck {
}
