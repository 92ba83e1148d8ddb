package com.daltevex.license;

import java.util.Date;

import jsinterop.annotations.JsType;

/**
 * Describes a license: its verification state, username, expiration and validity.
 */
@JsType
public interface LicenseModel {
    /**
     * Verifies the license key.
     *
     * @return The enum constant describing the state of the license, one of the following values:
     * <ul>
     *     <li>{@link State#Valid}</li>
     *     <li>{@link State#InvalidLength}</li>
     *     <li>{@link State#InvalidKey}</li>
     *     <li>{@link State#EmptyUsername}</li>
     *     <li>{@link State#EmptyKey}</li>
     *     <li>{@link State#Expired}</li>
     * </ul>
     */
    State verify();

    String getUsername();
    Date getExpirationDate();
    Expiration getExpiration();
    Validity getValidity();

    enum Expiration {
        CurrentDate,
        ReleaseDate
    }

    enum Validity {
        Product,
        ProductMajorVersionNumber
    }

    /**
     * Each constant overrides toString with a readable message. Printing a State therefore shows
     * that message, not the constant name. Code that needs the identifier should use name(). The
     * overrides are final, so the message cannot be replaced further down.
     */
    enum State {
        /**
         * License key is valid
         */
        Valid() {
            @Override
            public final String toString() {
                return "License key is valid";
            }
        },

        /**
         * License key has an invalid length
         */
        InvalidLength() {
            @Override
            public final String toString() {
                return "License key has an invalid length";
            }
        },

        /**
         * License key is not valid.
         */
        InvalidKey() {
            @Override
            public final String toString() {
                return "License key is not valid";
            }
        },

        /**
         * License has an empty username.
         */
        EmptyUsername() {
            @Override
            public final String toString() {
                return "License has an empty username";
            }
        },

        /**
         * License key is empty.
         */
        EmptyKey() {
            @Override
            public final String toString() {
                return "License key is empty";
            }
        },

        /**
         * License key has expired.
         */
        Expired() {
            @Override
            public final String toString() {
                return "License key has expired";
            }
        }
    }
}
