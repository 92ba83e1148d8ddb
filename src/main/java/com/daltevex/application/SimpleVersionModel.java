/*
 * Holds a version as major, minor, patch and build numbers plus a release date, which are either
 * parsed from text such as "1.2.3" or "1.2rc3" or given directly, and turns them back into text. A
 * release candidate is stored as a negative patch. Parsing rewrites "RC" or "rc" to ".-", so the
 * number after it becomes a negative patch, and getMajorMinorPatchString writes it back with "rc".
 * Four NumberFormat fields control how the parts print, and either initFormats or the last
 * constructor fills them before any string method runs. Equality, hashing and ordering use only
 * the four numbers, never the release date or the formats.
 */
package com.daltevex.application;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.StringTokenizer;

public class SimpleVersionModel implements VersionModel, Serializable {

    
  /**
     * SVUID.
     */
  private static final long serialVersionUID = 5085539886313412182L;

  private final Integer major;


    private final Integer minor;


    private final Integer patch;

    private final Integer build;

    /**
     * Set once by each constructor; when no date text is parsed, it is the time of construction.
     */
    private final Date releaseDate;

    /**
     * Printing formats for the parts; the setters can replace them, and they play no part in
     * equality.
     */
    private NumberFormat majorNumberFormat;

    private NumberFormat minorNumberFormat;

    private NumberFormat patchNumberFormat;

    private NumberFormat buildNumberFormat;

    /**
     * Gives each part the default locale's number format with grouping turned off, so a build of
     * 1234 prints as "1234" with no separator. The three constructors that take no formats call
     * this first.
     */
    private void initFormats() {
        majorNumberFormat = DecimalFormat.getNumberInstance();
        majorNumberFormat.setGroupingUsed(false);
        minorNumberFormat = DecimalFormat.getNumberInstance();
        minorNumberFormat.setGroupingUsed(false);
        patchNumberFormat = DecimalFormat.getNumberInstance();
        patchNumberFormat.setGroupingUsed(false);
        buildNumberFormat = DecimalFormat.getNumberInstance();
        buildNumberFormat.setGroupingUsed(false);
    }

    /**
     * Parses up to four dot-separated tokens, and a missing minor or patch becomes 0. The fourth
     * token is read as build text, optionally followed by "/" and an instant; without a fourth
     * token, the package's implementation version is read the same way.
     */
    public SimpleVersionModel(String versionString, final Package packge) {
        initFormats();

        // Each call replaces only its first match, so "1.2rc3" becomes "1.2.-3" and the third
        // token parses as -3, the negative patch that marks release candidate 3.
        versionString = versionString.replaceFirst("RC", ".-");
        versionString = versionString.replaceFirst("rc", ".-");

        final StringTokenizer stringTokenizer = new StringTokenizer(versionString, ".");
        // An empty string throws NoSuchElementException here, and a non-numeric major throws
        // NumberFormatException; a minor or patch that is present but not an integer also throws.
        major = new Integer(stringTokenizer.nextToken());
        if (stringTokenizer.hasMoreTokens()) {
            minor = Integer.valueOf(stringTokenizer.nextToken());
        } else {
            minor = 0;
        }
        if (stringTokenizer.hasMoreTokens()) {
            patch = Integer.valueOf(stringTokenizer.nextToken());
        } else {
            patch = 0;
        }

        String implementationVersion;
        if (stringTokenizer.hasMoreTokens()) {
            implementationVersion = stringTokenizer.nextToken();
        } else {
            // The package's manifest version is used only when the string has no fourth token; a
            // null package leaves build 0 and the date set to now.
            if (packge != null) {
                implementationVersion = packge.getImplementationVersion();
            } else {
                implementationVersion = null;
            }
        }
        Integer parsedBuild;
        Date parsedReleaseDate;
        if (implementationVersion != null) {
            final StringTokenizer implementationTokenizer = new StringTokenizer(implementationVersion, "/");
            // For text "45/" followed by an instant, build is 45 and the date comes from the
            // second part, which Instant.parse needs in ISO-8601 instant form or it throws. A
            // non-numeric first part gives build 0 instead of failing.
            if (implementationTokenizer.hasMoreTokens()) {
                try {
                    parsedBuild = Integer.valueOf(implementationTokenizer.nextToken());
                } catch (final NumberFormatException e) {
                    parsedBuild = 0;
                }
                if (implementationTokenizer.hasMoreTokens()) {
                    parsedReleaseDate = Date.from(Instant.parse(implementationTokenizer.nextToken()));
                } else {
                    parsedReleaseDate = Date.from(Instant.now());
                }
            } else {
                parsedBuild = 0;
                parsedReleaseDate = Date.from(Instant.now());
            }
        } else {
            parsedBuild = 0;
            parsedReleaseDate = Date.from(Instant.now());
        }

        build = parsedBuild;
        releaseDate = parsedReleaseDate;
    }

    /**
     * Parses major, minor, patch and the rc marker as the constructor above does, but here the
     * fourth token is the build itself, with no "/" part and no package fallback. A non-numeric
     * build throws, and the release date is always the construction time.
     */
    public SimpleVersionModel(String versionString) {
        initFormats();

        versionString = versionString.replaceFirst("RC", ".-");
        versionString = versionString.replaceFirst("rc", ".-");

        final StringTokenizer stringTokenizer = new StringTokenizer(versionString, ".");
        major = new Integer(stringTokenizer.nextToken());
        if (stringTokenizer.hasMoreTokens()) {
            minor = Integer.valueOf(stringTokenizer.nextToken());
        } else {
            minor = 0;
        }
        if (stringTokenizer.hasMoreTokens()) {
            patch = Integer.valueOf(stringTokenizer.nextToken());
        } else {
            patch = 0;
        }
        if (stringTokenizer.hasMoreTokens()) {
            build = Integer.valueOf(stringTokenizer.nextToken());
        } else {
            build = 0;
        }

        releaseDate = Date.from(Instant.now());
    }

    /**
     * Takes the numbers as given and uses the default formats; the string and compare methods
     * treat a negative patch as a release candidate.
     */
    public SimpleVersionModel(final Integer major, final Integer minor, final Integer patch, final Integer build) {
        initFormats();

        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
        this.releaseDate = Date.from(Instant.now());
    }

    /**
     * Stores the given formats instead of calling initFormats; getMajorMinorPatchString and
     * getBuildString print with these.
     */
    public SimpleVersionModel(
        final Integer major,
        final Integer minor,
        final Integer patch,
        final Integer build,
        final NumberFormat majorNumberFormat,
        final NumberFormat minorNumberFormat,
        final NumberFormat patchNumberFormat,
        final NumberFormat buildNumberFormat
    ) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
        this.majorNumberFormat = majorNumberFormat;
        this.minorNumberFormat = minorNumberFormat;
        this.patchNumberFormat = patchNumberFormat;
        this.buildNumberFormat = buildNumberFormat;
        this.releaseDate = new Date();
    }

    public Integer getBuild() {
        return build;
    }

    public Integer getMajor() {
        return major;
    }

    public Integer getMinor() {
        return minor;
    }

    public Integer getPatch() {
        return patch;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setMajorNumberFormat(final NumberFormat majorNumberFormat) {
        this.majorNumberFormat = majorNumberFormat;
    }

    public void setMinorNumberFormat(final NumberFormat minorNumberFormat) {
        this.minorNumberFormat = minorNumberFormat;
    }

    public void setPatchNumberFormat(final NumberFormat patchNumberFormat) {
        this.patchNumberFormat = patchNumberFormat;
    }

    public void setBuildNumberFormat(final NumberFormat buildNumberFormat) {
        this.buildNumberFormat = buildNumberFormat;
    }

    /**
     * Only the four numbers count, so two versions with different release dates are equal, and an
     * instance of a subclass never equals a plain SimpleVersionModel.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final VersionModel that = (VersionModel) o;

        if (major != null ? !major.equals(that.getMajor()) : that.getMajor() != null) {
            return false;
        }
        if (minor != null ? !minor.equals(that.getMinor()) : that.getMinor() != null) {
            return false;
        }
        if (patch != null ? !patch.equals(that.getPatch()) : that.getPatch() != null) {
            return false;
        }
        if (build != null ? !build.equals(that.getBuild()) : that.getBuild() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals, using 29 as the multiplier and 0 for a null
        // part, so equal versions get equal hashes.
        int result;
        result = (major != null ? major.hashCode() : 0);
        result = 29 * result + (minor != null ? minor.hashCode() : 0);
        result = 29 * result + (patch != null ? patch.hashCode() : 0);
        result = 29 * result + (build != null ? build.hashCode() : 0);
        return result;
    }

    /**
     * A method that compares a VersionModel to this instance.
     * 
     * @param o
     *            Version to compare
     * @return 0 if o and this instances are equal, 1 if this instance is higher, -1 if o is higher
     */
    public int compareTo(final VersionModel o) {
        if (this == o) {
            return 0;
        }
        // A null argument or one of a different class returns -1.
        if (o == null || getClass() != o.getClass()) {
            return -1;
        }

        // Parts are compared in the order major, minor, patch, build, and the first difference
        // decides; a null part on either side throws NullPointerException.
        int result = major.compareTo(o.getMajor());
        if (result != 0) {
            return result;
        }
        result = minor.compareTo(o.getMinor());
        if (result != 0) {
            return result;
        }
        // Absolute values are compared only when both are release candidates, so rc1 (-1) sorts
        // below rc3 (-3). When just one patch is negative, the plain comparison puts the candidate
        // first: 1.2rc3 has patch -3, which is less than the patch 0 of 1.2.0.
        if ((patch < 0) && (o.getPatch() < 0)) {
            // both rcs; use absolute value
            final Integer patchPos = Math.abs(patch);
            final Integer patchOtherPos = Math.abs(o.getPatch());
            result = patchPos.compareTo(patchOtherPos);
        } else {
            result = patch.compareTo(o.getPatch());
        }

        if (result != 0) {
            return result;
        }
        result = build.compareTo(o.getBuild());
        return result;
    }

    /**
     * True when compareTo returns 0 or more; a null argument or one of a different class gives -1
     * and so false.
     */
    public boolean isEqualOrHigher(final VersionModel o) {
        final int diff = compareTo(o);
        if (diff >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Patch 3 gives "1.2.3", and patch -3 gives "1.2rc3", which the parsing constructors turn back
     * into patch -3.
     */
    public String getMajorMinorPatchString() {
        if (patch >= 0) {
            return majorNumberFormat.format(major)
                    + "."
                    + minorNumberFormat.format(minor)
                    + "."
                    + patchNumberFormat.format(patch);
        } else {
            // release candidate
            return majorNumberFormat.format(major)
                    + "."
                    + minorNumberFormat.format(minor)
                    + "rc"
                    + patchNumberFormat.format(Math.abs(patch));
        }
    }

    /**
     * Returns null, not "0", when build is 0 or negative.
     */
    public String getBuildString() {
        if (build > 0) {
            return buildNumberFormat.format(build);
        } else {
            return null;
        }
    }

    /**
     * Takes the release instant's wall-clock time in UTC, attaches that time to the default zone,
     * and formats in the default zone, so the printed day is the UTC date, with the month name in
     * the default locale.
     */
    public String getReleaseDateString() {
        final LocalDateTime localTime = LocalDateTime.ofInstant(releaseDate.toInstant(), ZoneOffset.UTC);
        final ZonedDateTime time = localTime.atZone(ZoneId.systemDefault());
        return new SimpleDateFormat("MMMM dd, yyyy").format(Date.from(time.toInstant()));
    }

    public String getString() {
        return toString();
    }

    public String getStringUnderscore() {
        return toString().replace('.', '_');
    }

    @Override
    public String toString() {
        if (build > 0) {
            return getMajorMinorPatchString() + "." + build;
        } else {
            return getMajorMinorPatchString();
        }
    }
}
