// Stand-in for the Hyphenate/Easemob IM SDK's EMMessageReactionChange: named by
// EMMessageListener only.
package com.hyphenate.chat;

public class EMMessageReactionChange {
}
