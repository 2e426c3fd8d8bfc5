package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/**
 * Decides whether a system bar is dark for the given resources: kind 17 says never (a light
 * theme), kind 18 always (a dark theme); other kinds follow the configuration's night mode.
 */
public final class ColorProvider implements Function1<Resources, Boolean> {
    public final int kind;

    public ColorProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Resources resources) {
        switch (this.kind) {
            case 17:
                return Boolean.FALSE;
            case 18:
                return Boolean.TRUE;
            default:
                return (resources.getConfiguration().uiMode & 48) == 32;
        }
    }
}
