// Stand-in for the caller-id SDK's Resources wrapper: keeps the wrapped ResourcesImpl and hands layout
// and XML look-ups to the subclass's getXml(id, kind).
package ads;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.ResourcesImpl;
import android.content.res.XmlResourceParser;
import android.util.DisplayMetrics;
import android.view.DisplayAdjustments;

public abstract class BaseResources extends Resources {
    protected ResourcesImpl wrappedImpl;

    public BaseResources(AssetManager assets, DisplayMetrics metrics, Configuration config,
                         DisplayAdjustments adjustments) {
        super(assets, metrics, config);
    }

    abstract XmlResourceParser getXml(int id, String xmlFileName) throws NotFoundException;

    @Override
    public XmlResourceParser getLayout(int id) throws NotFoundException {
        return getXml(id, "layout");
    }

    @Override
    public XmlResourceParser getXml(int id) throws NotFoundException {
        return getXml(id, "xml");
    }
}
