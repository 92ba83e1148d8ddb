package com.daltevex.application;

import com.daltevex.license.LicenseModel;

/**
 * Callers pick a model by field. There is no lookup by name or version here, so supporting a new
 * application or release means adding another constant.
 */
public class ApplicationModelFactory {
    /**
     * The entries use one of two license pairings. Entries with a small major version (0 to 3)
     * pair Validity.ProductMajorVersionNumber with Expiration.CurrentDate. The constants suffixed
     * V2018 pair Validity.Product with Expiration.ReleaseDate.
     */
    public final static ApplicationModel CARTORAMA_V0 = new SimpleApplicationModel("Cartorama", "Example Vendor", "0.7.2", "com.daltevex.application.cartorama.Cartorama", "2005-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    /**
     * This version is a literal rather than a shared constant, so changing it touches only this
     * entry.
     */
    public final static ApplicationModel ELASTOMATIC_V0 = new SimpleApplicationModel("Elastomatic", "Example Vendor", "0.5.0", "com.daltevex.application.elastomatic.Elastomatic", "2000-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);

    /**
     * Release-candidate suffixes such as rc1 stay inside the plain version string. getVersionModel
     * later passes that string unchanged to SimpleVersionModel.
     */
    public final static ApplicationModel VISUALPIVOT_V1 = new SimpleApplicationModel("VisualPivot", "Example Vendor", "1.0rc1", "com.daltevex.application.visualpivot.VisualPivot", "2016", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);

    /**
     * VISFLUX_V1 and VISFLUX_V2018 share name, edition and main class name and differ only in
     * version and license modes. Code that needs one of them must pick the constant; matching on
     * the name would not tell them apart.
     */
    public final static ApplicationModel VISFLUX_V1 = new SimpleApplicationModel("VisFlux", "Example Vendor", "1.0rc1", "com.daltevex.application.visflux.VisFlux", "2014-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    public final static ApplicationModel VISFLUX_V2018 = new SimpleApplicationModel("VisFlux", "Example Vendor", "2018.0.0", "com.daltevex.application.visflux.VisFlux", "2014-2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);
    /**
     * The server entry reuses the desktop entry's main class name. getMainClass on either resolves
     * the same class, and so the same package for the version model; only the display name sets
     * them apart.
     */
    public final static ApplicationModel VISFLUX_SERVER_V2018 = new SimpleApplicationModel("VisFlux Server", "Example Vendor", "2018.0.0", "com.daltevex.application.visflux.VisFlux", "2014-2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);

    public final static ApplicationModel CARTOPLOT_V1 = new SimpleApplicationModel("CartoPlot", "Example Vendor", "1.0rc1", "com.daltevex.application.cartoplot.CartoPlot", "2014-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);

    public final static ApplicationModel CARTOPLOT_V2018 = new SimpleApplicationModel("CartoPlot", "Example Vendor", "2018.0.0", "com.daltevex.application.cartoplot.CartoPlot", "2014-2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);
    public final static ApplicationModel CARTOPLOT_SERVER_V2018 = new SimpleApplicationModel("CartoPlot Server", "Example Vendor", "2018.0.0", "com.daltevex.application.cartoplot.CartoPlot", "2014-2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);
    /**
     * This API entry names a class outside the application subpackage. getMainClass loads it
     * through the thread context class loader and returns null if it is absent, so this entry can
     * exist in a runtime that lacks that class.
     */
    public final static ApplicationModel CARTOPLOT_API_V2018 = new SimpleApplicationModel("CartoPlot API", "Example Vendor", "2018.0.0", "com.daltevex.cartoplot.CartoPlot", "2014-2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);

    /**
     * TRENDDISPLAY_V3 points at a v3 subpackage while TRENDDISPLAY_V2018 points at the unversioned
     * one. The two therefore resolve different classes and, in getVersionModel, different
     * packages.
     */
    public final static ApplicationModel TRENDDISPLAY_V3 = new SimpleApplicationModel("TrendDisplay", "Example Vendor", "3.0rc1", "com.daltevex.application.trenddisplay.v3.TrendDisplay", "2014-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    public final static ApplicationModel TRENDDISPLAY_V2018 = new SimpleApplicationModel("TrendDisplay", "Example Vendor", "2018.0.0", "com.daltevex.application.trenddisplay.TrendDisplay", "2014-2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);
    public final static ApplicationModel TRENDDISPLAY_SERVER_V2018 = new SimpleApplicationModel("TrendDisplay Server", "Example Vendor", "2018.0.0", "com.daltevex.application.trenddisplay.TrendDisplay", "2014-2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);

    public final static ApplicationModel TABLEBROWSER_V2018 = new SimpleApplicationModel("TableBrowser", "Example Vendor", "2018.0.0", "com.daltevex.application.tablebrowser.TableBrowser", "2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);
    public final static ApplicationModel TABLEBROWSER_SERVER_V2018 = new SimpleApplicationModel("TableBrowser Server", "Example Vendor", "2018.0.0", "com.daltevex.application.tablebrowser.TableBrowser", "2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);

    /**
     * HIGHD_V1 and HIGHD_API_V1 repeat the same version literal without a shared constant, so a
     * version bump has to edit both lines.
     */
    public final static ApplicationModel HIGHD_V1 = new SimpleApplicationModel("High-D", "Example Vendor", "1.0rc13", "com.daltevex.application.high_d.High_D", "2013-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    public final static ApplicationModel HIGHD_API_V1 = new SimpleApplicationModel("High-D API", "Example Vendor", "1.0rc13", "com.daltevex.high_d.High_D", "2013-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);

    public final static ApplicationModel HIGHD_V2018 = new SimpleApplicationModel("High-D", "Example Vendor", "2018.1.1", "com.daltevex.application.high_d.swing.HighD", "2013-2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);
    public final static ApplicationModel HIGHD_SERVER_V2018 = new SimpleApplicationModel("High-D Server", "Example Vendor", "2018.1.1", "com.daltevex.application.highd.server.vaadin.HighDUI", "2005-2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);
    /**
     * HIGHD_API_V2018 names the same class as HIGHD_API_V1 and differs from it in version and
     * license modes.
     */
    public final static ApplicationModel HIGHD_API_V2018 = new SimpleApplicationModel("High-D API", "Example Vendor", "2018.1.1", "com.daltevex.high_d.High_D", "2013-2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);

    public final static ApplicationModel MOLAP_V1 = new SimpleApplicationModel("MOLAP", "Example Vendor", "1.0rc1", "com.daltevex.olap.Test", "2014-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);

    /**
     * Public so other code can read the same string. As a compile-time constant it is copied into
     * classes that reference it, so those classes need recompiling to see a change.
     */
    public final static String INFOSCOPE_VERSION = "3.6.1";
    /**
     * The three InfoScope entries take their version from INFOSCOPE_VERSION, so one edit moves all
     * of them together. Each entry names its own main class.
     */
    public final static ApplicationModel INFOSCOPE_V3 = new SimpleApplicationModel("InfoScope", "Example Vendor", INFOSCOPE_VERSION, "com.daltevex.application.info.scope.v3.InfoScope", "2002-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    public final static ApplicationModel INFOSCOPE_APPLET_V3 = new SimpleApplicationModel("InfoScope Applet", "Example Vendor", INFOSCOPE_VERSION, "com.daltevex.application.info.scope.v3.InfoScopeApplet", "2002-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    public final static ApplicationModel INFOSCOPE_PRO_V3 = new SimpleApplicationModel("InfoScope Professional", "Example Vendor", INFOSCOPE_VERSION, "com.daltevex.application.info.scope.v3.InfoScopeProfessional", "2002-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);

    /**
     * Shared by the three v1 entries below.
     */
    public final static String TREEMAP_V1_VERSION = "1.9.22";
    /**
     * The v1 API entry names MTreeMap, while the later API entries name a class called TreeMap.
     */
    public final static ApplicationModel TREEMAP_API_V1 = new SimpleApplicationModel("TreeMap API", "Example Vendor", TREEMAP_V1_VERSION, "com.daltevex.treemap.MTreeMap", "2005-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    public final static ApplicationModel TREEMAP_V1 = new SimpleApplicationModel("TreeMap", "Example Vendor", TREEMAP_V1_VERSION, "com.daltevex.application.treemap.TreeMap", "2005-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    /**
     * The v1 applet entry reuses the v1 desktop entry's main class, whereas the v2 and v3 applets
     * each name a separate Applet class. Only the display name distinguishes TREEMAP_V1 from
     * TREEMAP_APPLET_V1.
     */
    public final static ApplicationModel TREEMAP_APPLET_V1 = new SimpleApplicationModel("TreeMap Applet", "Example Vendor", TREEMAP_V1_VERSION, "com.daltevex.application.treemap.TreeMap", "2005-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    /**
     * From v2 on, each major version repeats its version literal across its desktop, applet, API
     * and server entries instead of sharing a constant. Raising one of those versions means
     * editing every entry of that group.
     */
    public final static ApplicationModel TREEMAP_V2 = new SimpleApplicationModel("TreeMap", "Example Vendor", "2.8.1", "com.daltevex.application.treemap.v2.TreeMap", "2005-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    public final static ApplicationModel TREEMAP_APPLET_V2 = new SimpleApplicationModel("TreeMap Applet", "Example Vendor", "2.8.1", "com.daltevex.application.treemap.v2.TreeMapApplet", "2005-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    /**
     * TREEMAP_API_V2, TREEMAP_API_V3 and TREEMAP_API_V2018 all name the same class. They resolve
     * to the same Class object and package and are told apart only by version and license modes.
     */
    public final static ApplicationModel TREEMAP_API_V2 = new SimpleApplicationModel("TreeMap API", "Example Vendor", "2.8.1", "com.daltevex.treemap.TreeMap", "2005-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    public final static ApplicationModel TREEMAP_V3 = new SimpleApplicationModel("TreeMap", "Example Vendor", "3.8.3", "com.daltevex.application.treemap.v3.TreeMap", "2005-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    public final static ApplicationModel TREEMAP_APPLET_V3 = new SimpleApplicationModel("TreeMap Applet", "Example Vendor", "3.8.3", "com.daltevex.application.treemap.v3.TreeMapApplet", "2005-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    public final static ApplicationModel TREEMAP_API_V3 = new SimpleApplicationModel("TreeMap API", "Example Vendor", "3.8.3", "com.daltevex.treemap.TreeMap", "2005-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    /**
     * TREEMAP_SERVER_V3 and TREEMAP_SERVER_V2018 share a main class name. The V3 entry keeps the
     * major-version and current-date license pairing, while the V2018 entry uses the product and
     * release-date pairing.
     */
    public final static ApplicationModel TREEMAP_SERVER_V3 = new SimpleApplicationModel("TreeMap Server", "Example Vendor", "3.8.3", "com.daltevex.application.treemap.server.vaadin.TreeMapUI", "2005-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    public final static ApplicationModel TREEMAP_V2018 = new SimpleApplicationModel("TreeMap", "Example Vendor", "2018.1.1", "com.daltevex.application.treemap.swing.TreeMap", "2005-2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);
    public final static ApplicationModel TREEMAP_API_V2018 = new SimpleApplicationModel("TreeMap API", "Example Vendor", "2018.1.1", "com.daltevex.treemap.TreeMap", "2005-2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);
    public final static ApplicationModel TREEMAP_SERVER_V2018 = new SimpleApplicationModel("TreeMap Server", "Example Vendor", "2018.1.1", "com.daltevex.application.treemap.server.vaadin.TreeMapUI", "2005-2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);

    /**
     * Each Masterplan major version names its own main class, with v2 living in a v2 subpackage.
     * Their packages therefore differ when getVersionModel looks them up.
     */
    public final static ApplicationModel MASTERPLAN_V1 = new SimpleApplicationModel("Masterplan", "Example Vendor", "1.4.3", "com.daltevex.application.masterplan.Masterplan", "2004-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    public final static ApplicationModel MASTERPLAN_V2 = new SimpleApplicationModel("Masterplan", "Example Vendor", "2.0.2", "com.daltevex.application.masterplan.v2.Masterplan", "2004-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);

    public final static ApplicationModel STUDYBROWSER_V1 = new SimpleApplicationModel("StudyBrowser", "Example Vendor", "1.1.4", "com.daltevex.application.studybrowser.StudyBrowser", "2006-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);

    /**
     * Shared by the desktop and applet entries below, which also share a main class name. The two
     * entries differ only in display name.
     */
    public final static String SURVEYVISUALIZER_VERSION = "2.4.1";
    public final static ApplicationModel SURVEYVISUALIZER_V2 = new SimpleApplicationModel("SurveyVisualizer", "Example Vendor", SURVEYVISUALIZER_VERSION, "com.daltevex.application.survey.visualizer.v2.SurveyVisualizer", "2002-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    public final static ApplicationModel SURVEYVISUALIZER_APPLET_V2 = new SimpleApplicationModel("SurveyVisualizer Applet", "Example Vendor", SURVEYVISUALIZER_VERSION, "com.daltevex.application.survey.visualizer.v2.SurveyVisualizer", "2002-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);

    /**
     * A separate constant keeps the V2018 version independent of SURVEYVISUALIZER_VERSION, so
     * bumping one line leaves the other unchanged.
     */
    public final static String SURVEYVISUALIZER_V2018_VERSION = "2018.1.1";
    public final static ApplicationModel SURVEYVISUALIZER_V2018 = new SimpleApplicationModel("SurveyVisualizer", "Example Vendor", SURVEYVISUALIZER_V2018_VERSION, "com.daltevex.application.surveyvisualizer.v3.swing.SurveyVisualizer", "2002-2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);
    public final static ApplicationModel SURVEYVISUALIZER_SERVER_V2018 = new SimpleApplicationModel("SurveyVisualizer Server", "Example Vendor", SURVEYVISUALIZER_V2018_VERSION, "com.daltevex.application.surveyvisualizer.server.vaadin.TreeMapUI", "2005-2018", LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);

    /**
     * Shared by the two entries below, which have different display names and main classes but
     * must report the same version.
     */
    public final static String WAREHOUSEVIEWER_VERSION = "1.1.1";
    public final static ApplicationModel SWISSRE_V1 = new SimpleApplicationModel("Globex", "Globex", WAREHOUSEVIEWER_VERSION, "com.daltevex.application.swissre.SwissRe", "2013-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
    public final static ApplicationModel WAREHOUSEVIEWER_V1 = new SimpleApplicationModel("Warehouse Viewer", "Globex", WAREHOUSEVIEWER_VERSION, "com.daltevex.application.swissre.WarehouseViewer", "2013-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);

    /**
     * A second constant lets the v2 entry move its version without changing the two v1 entries
     * above.
     */
    public final static String WAREHOUSEVIEWER_VERSION_V2 = "2.0.1";
    public final static ApplicationModel WAREHOUSEVIEWER_V2 = new SimpleApplicationModel("Warehouse Viewer", "Globex", WAREHOUSEVIEWER_VERSION_V2, "com.daltevex.application.swissre.v2.WarehouseViewerV2", "2013-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);

    public final static String VCS_IAUL_VERSION = "1.3.0";
    /**
     * Declared static final where its neighbours use final static; the modifier order has no
     * effect.
     */
    public static final ApplicationModel VCS_IAUL_V1 = new SimpleApplicationModel("interaktive Auto-Umweltliste", "Initech", VCS_IAUL_VERSION, "com.daltevex.application.iaul.gwt.client.iAULEntryPoint", "2016-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);

    /**
     * Each of the remaining applications has its own version constant. Callers can read the
     * version string without touching the model object.
     */
    public final static String FITZ_REPORT_VERSION = "1.5rc12";
    /**
     * The main class name here sits outside the application subpackage used by most entries.
     * getMainClass loads whatever name is stored, so the package layout is not checked.
     */
    public final static ApplicationModel FITZ_REPORT_V1 = new SimpleApplicationModel("Acme Report", "Acme Advisors", FITZ_REPORT_VERSION, "com.daltevex.www.fitzpartners.vaadin.report.Report", "2016-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);

    public final static String FITZ_PERFFEE_VERSION = "1.2.0";
    public final static ApplicationModel FITZ_PERFFEE_V1 = new SimpleApplicationModel("Acme Performance Fee", "Acme Advisors", FITZ_PERFFEE_VERSION, "com.daltevex.application.perffee.gwt.client.PerfFeeEntryPoint", "2016-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);

    public final static String FITZ_CHARGES_VERSION = "1.0.4";
    public final static ApplicationModel FITZ_CHARGES_V1 = new SimpleApplicationModel("Acme Fund Charges", "Acme Advisors", FITZ_CHARGES_VERSION, "com.daltevex.application.charges.gwt.client.ChargesEntryPoint", "2017-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);

    /**
     * Like the constants above, this one is used by a single entry; it still keeps the version
     * readable separately from the model.
     */
    public final static String MULTICHANNEL_VERSION = "0.1.0";
    public final static ApplicationModel MULTICHANNEL_V1 = new SimpleApplicationModel("MultiChannel Tool", "Umbrella", MULTICHANNEL_VERSION, "com.daltevex.application.multichannel.client.MultiChannelEntryPoint", "2017-2018", LicenseModel.Validity.ProductMajorVersionNumber, LicenseModel.Expiration.CurrentDate);
}
