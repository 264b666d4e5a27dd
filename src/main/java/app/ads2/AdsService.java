/*
 * Marker interface for AdManager, whose Companion constant exposes the lazily built delegate in
 * AdsServiceHolder.
 */
package app.ads2;

public interface AdsService {

   AdsServiceHolder Companion = AdsServiceHolder.instance;
}
