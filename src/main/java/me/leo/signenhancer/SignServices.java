package me.leo.signenhancer;

/**
 * SignPlugin implements this and returns its shared SignEnhancer, null while it is disabled.
 */
public interface SignServices {

	/**
	 * Returns an {@link SignEnhancer} Service as an interface of the API
	 * @return SignEnhancer
	 */
	public SignEnhancer getSignEnhancer();
}
