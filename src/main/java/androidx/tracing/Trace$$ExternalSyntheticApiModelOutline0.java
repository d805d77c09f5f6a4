/*
 * Three static overloads, chosen by parameter type, each wrap one platform call: creating a named
 * RenderNode, building touch-delegate info from a map, and setting an editor's accepted content
 * MIME types.
 */
package androidx.tracing;

import android.graphics.RenderNode;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.Map;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static RenderNode m(String name) {
        return new RenderNode(name);
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo m(Map targetMapForKeyOffsets) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(targetMapForKeyOffsets);
    }

    /**
     * Stores the caller's array reference directly in the field without copying it, so later
     * changes to that array are seen through the EditorInfo.
     */
    public static void m(EditorInfo info, String[] contentMimeTypes) {
        info.contentMimeTypes = contentMimeTypes;
    }
}
