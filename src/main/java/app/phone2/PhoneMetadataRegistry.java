/*
 * Single shared holder of three phone-number metadata sources: a short-number cache, an
 * alternate-formats source, and a loader pointed at the libphonenumber phone metadata resource
 * path.
 */
package app.phone2;

import j$.util.concurrent.ConcurrentHashMap;

import app.barcode.PDF417Writer;

import app.camera.CameraSettings;

import app.multi.AppServiceHelper;

import app.phoneloader.PhoneNumberMetadataLoader;

import app.phonesources.AlternateFormatsSource;
import app.phonesources.ShortNumberCache;

public final class PhoneMetadataRegistry
{

    /**
     * Built during class initialization. A failure in any field initializer or the constructor
     * appears as ExceptionInInitializerError on the first use of the class.
     */
    public static final PhoneMetadataRegistry INSTANCE = new PhoneMetadataRegistry();

    public final ShortNumberCache shortNumberCache = new ShortNumberCache();

    public final AlternateFormatsSource alternateFormatsSource = new AlternateFormatsSource();

    /**
     * Field initializers run before the constructor body, so all three sources exist before the
     * objects below are built. The path must match where the metadata resource is packaged.
     */
    public final PhoneNumberMetadataLoader phoneNumberMetadataLoader =
            new PhoneNumberMetadataLoader("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto", 2);

    public PhoneMetadataRegistry()
    {
        // The objects and names built here are not kept.
        new AppServiceHelper(new CameraSettings(0));
        new AppServiceHelper(new PDF417Writer(19));
        new ConcurrentHashMap<>();
        "/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto".concat("_");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        "/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto".concat("_");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
