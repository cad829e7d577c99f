/* Stand-in for the JPush SDK (not served; a push service): the intent actions, extras and calls the project uses, so that MyReceiver can be driven as the push service drives it. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
