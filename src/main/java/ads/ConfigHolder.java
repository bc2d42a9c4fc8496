package ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The configuration values sent with the priority broadcast.
 */
public final class ConfigHolder {

    final Map<String, Object> values = new HashMap<>();
}
