package ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The preference values sent with the priority broadcast.
 */
public final class PrefsSnapshot {

    final Map<String, Object> values = new HashMap<>();
}
