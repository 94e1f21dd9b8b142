/*
 * Abstract Configurable base that shares one numeric option built from 9.
 */
package app.config;

import options.NumericOption;

import settings.Configurable;

public abstract class DeviceDefaults implements Configurable {

    public static final NumericOption DEFAULT_OPTION = new NumericOption(9);

}
