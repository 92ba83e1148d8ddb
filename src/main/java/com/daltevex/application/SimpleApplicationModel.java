package com.daltevex.application;

import com.daltevex.license.LicenseModel;

import java.io.Serializable;

/**
 * The container of all application metadata
 */
public class SimpleApplicationModel implements ApplicationModel, Serializable {
    private static final long serialVersionUID = 5085539886313412182L;

    private final String name;
    private final String edition;
    private Class mainClass;
    private String mainClassName;
    private final String copyright;
    private final String version;
    private final LicenseModel.Validity validity;
    private final LicenseModel.Expiration expiration;
    private VersionModel versionModel;
    private LicenseModel licenseModel;

    /**
     * Takes a ready version model, so version is derived from its major.minor.patch string and
     * getVersionModel returns this object without building one. The license modes default to
     * ProductMajorVersionNumber and CurrentDate.
     */
    public SimpleApplicationModel(String name, String edition, VersionModel versionModel, Class mainClass, String copyright) {
        this.name = name;
        this.edition = edition;
        this.mainClass = mainClass;
        this.copyright = copyright;
        this.version = versionModel.getMajorMinorPatchString();
        this.versionModel = versionModel;
        this.validity = LicenseModel.Validity.ProductMajorVersionNumber;
        this.expiration = LicenseModel.Expiration.CurrentDate;
    }

    /**
     * mainClassName stays null here, so getMainClass returns the supplied Class as is.
     */
    public SimpleApplicationModel(String name, String edition, String version, Class mainClass, String copyright) {
        this.name = name;
        this.edition = edition;
        this.mainClass = mainClass;
        this.copyright = copyright;
        this.version = version;
        this.validity = LicenseModel.Validity.ProductMajorVersionNumber;
        this.expiration = LicenseModel.Expiration.CurrentDate;
    }

    /**
     * Used by every constant in ApplicationModelFactory. mainClass stays null until getMainClass
     * loads it by name, and versionModel is built on the first request.
     */
    public SimpleApplicationModel(String name, String edition, String version, String mainClassName, String copyright, LicenseModel.Validity validity, LicenseModel.Expiration expiration) {
        this.name = name;
        this.edition = edition;
        this.mainClassName = mainClassName;
        this.copyright = copyright;
        this.version = version;
        this.validity = validity;
        this.expiration = expiration;
    }

    /**
     * The name of the application
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * The edition of the application.
     */
    @Override
    public String getEdition() {
        return edition;
    }

    @Override
    public VersionModel getVersionModel() {
        if (versionModel == null) {
            // If the main class cannot be loaded, a null package is passed on to
            // SimpleVersionModel.
            final Package pkg = getMainClass()!=null?getMainClass().getPackage():null;
            versionModel = new SimpleVersionModel(version, pkg);
        }

        return versionModel;
    }

    @Override
    public String getVersion() {
        // Goes through getVersionModel, so the first call may trigger loading of the main class.
        return getVersionModel().toString();
    }

    /**
     * The copyright of the application
     */
    @Override
    public String getCopyright() {
        return copyright;
    }

    @Override
    public Class getMainClass() {
        if (mainClass == null && mainClassName != null) {
            try {
                // Passing false loads the class without running its static initializers. On
                // failure mainClass stays null, so the next call tries again.
                mainClass = Class.forName(mainClassName, false, Thread.currentThread().getContextClassLoader());
            } catch (NoClassDefFoundError | ClassNotFoundException e) {
                // can't load main class, ignore
            }
        }

        return mainClass;
    }

    @Override
    public LicenseModel.Validity getValidity() {
        return validity;
    }

    @Override
    public LicenseModel.Expiration getExpiration() {
        return expiration;
    }

    @Override
    public String toString() {
        // Returns only the name, so entries that share a display name print the same.
        return name;
    }

    @Override
    public LicenseModel getLicenseModel() {
        return licenseModel;
    }

    @Override
    public void setLicenseModel(LicenseModel licenseModel) {
        this.licenseModel = licenseModel;
    }
}
