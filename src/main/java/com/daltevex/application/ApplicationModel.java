package com.daltevex.application;

import com.daltevex.license.LicenseModel;

/**
 * Describes an application: its name, edition, version, copyright, main class and license rules.
 */
public interface ApplicationModel {
    String getName();

    String getEdition();

    VersionModel getVersionModel();

    String getVersion();

    String getCopyright();

    /**
     * @return the main class, or null when it is not on the classpath.
     */
    Class getMainClass();

    LicenseModel.Validity getValidity();

    LicenseModel.Expiration getExpiration();

    /**
     * @return the license model handed in by the caller, or null when none was set.
     */
    LicenseModel getLicenseModel();

    void setLicenseModel(LicenseModel licenseModel);
}
