/*
 * Checks application descriptors and version parsing, formatting and ordering. The tests rely on a
 * release candidate being stored as a negative patch, and they show the order of candidates among
 * themselves and against the release.
 */
package com.daltevex.application;

import com.daltevex.license.LicenseModel;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ApplicationModelTest {

    @Test
    void descriptorGivesItsMetadataAndNoMainClassWhenAbsent() {
        // A predefined descriptor whose main class is not on the test classpath.
        ApplicationModel model = ApplicationModelFactory.HIGHD_V1;
        assertEquals("High-D", model.getName());
        assertEquals("Example Vendor", model.getEdition());
        assertEquals("2013-2018", model.getCopyright());
        assertEquals("1.0rc13", model.getVersion());
        // In "1.0rc13", the candidate number 13 is kept as patch -13.
        assertEquals(Integer.valueOf(-13), model.getVersionModel().getPatch());
        // The main class cannot be loaded here, so null is returned instead of an error.
        assertNull(model.getMainClass());
        assertEquals(LicenseModel.Validity.ProductMajorVersionNumber, model.getValidity());
        // Expiration is checked on the second predefined descriptor.
        assertEquals(LicenseModel.Expiration.ReleaseDate, ApplicationModelFactory.HIGHD_V2018.getExpiration());
        assertNull(model.getLicenseModel());
    }

    @Test
    void mainClassOnTheClasspathIsLoaded() {
        // This test class is named as the main class, so it can be loaded.
        ApplicationModel model = new SimpleApplicationModel("Test", "Edition", "1.2.3.4", ApplicationModelTest.class.getName(), "2026",
                LicenseModel.Validity.Product, LicenseModel.Expiration.ReleaseDate);
        assertSame(ApplicationModelTest.class, model.getMainClass());
        // The fourth token is the build, ahead of the package's implementation version.
        assertEquals("1.2.3.4", model.getVersion());
    }

    @Test
    void versionsParseCompareAndFormat() {
        SimpleVersionModel candidate = new SimpleVersionModel("2.1RC3");
        // The uppercase "RC" is read and then written back in lowercase.
        assertEquals("2.1rc3", candidate.getMajorMinorPatchString());
        assertEquals("2_1rc3", candidate.getStringUnderscore());
        // No fourth token, so there is no build string.
        assertNull(candidate.getBuildString());

        SimpleVersionModel withBuild = new SimpleVersionModel("1.2.3.4");
        assertEquals("1.2.3", withBuild.getMajorMinorPatchString());
        assertEquals("4", withBuild.getBuildString());
        assertEquals("1.2.3.4", withBuild.toString());
        // A parsed version equals one built from numbers, and their hash codes agree.
        assertEquals(new SimpleVersionModel(1, 2, 3, 4), withBuild);
        assertEquals(new SimpleVersionModel(1, 2, 3, 4).hashCode(), withBuild.hashCode());
        // Equal up to the build, so build 4 against 3 decides.
        assertTrue(withBuild.compareTo(new SimpleVersionModel("1.2.3.3")) > 0);

        assertTrue(new SimpleVersionModel("2018.1.1").isEqualOrHigher(new SimpleVersionModel("2018.1.1")));
        // The minor number 1 against 0 decides before the patches are looked at.
        assertTrue(new SimpleVersionModel("2018.1.1").compareTo(new SimpleVersionModel("2018.0.9")) > 0);
        // Patch -13 ranks below the release 1.0, so the candidate is not equal or higher.
        assertFalse(new SimpleVersionModel("1.0rc13").isEqualOrHigher(new SimpleVersionModel("1.0")));
    }

    @Test
    void releaseCandidatesRankBelowTheReleaseAndByNumber() {
        SimpleVersionModel rc2 = new SimpleVersionModel("2.1rc2");
        SimpleVersionModel rc3 = new SimpleVersionModel("2.1rc3");
        SimpleVersionModel release = new SimpleVersionModel("2.1.0");
        assertTrue(rc3.compareTo(release) < 0);
        assertTrue(release.compareTo(rc3) > 0);
        // rc3 ranks above rc2 even though its patch -3 is below -2, so candidates are not ordered
        // by the raw negative patch.
        assertTrue(rc3.compareTo(rc2) > 0);
        assertTrue(rc2.compareTo(rc3) < 0);
    }
}
