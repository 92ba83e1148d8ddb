package com.daltevex.application;

/**
 * A version of the form major.minor.patch.build; a negative patch marks a release candidate.
 */
public interface VersionModel {
    Integer getMajor();

    Integer getMinor();

    /**
     * Negative for a release candidate, e.g. 1.0rc13 has patch -13.
     */
    Integer getPatch();

    Integer getBuild();

    String getMajorMinorPatchString();
}
