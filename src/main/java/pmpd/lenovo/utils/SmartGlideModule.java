/*
 * A Glide application module that turns off reading Glide modules declared in the manifest.
 */
package pmpd.lenovo.utils;

import com.bumptech.glide.module.AppGlideModule;

public final class SmartGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled(){
            return false;
        }
}
