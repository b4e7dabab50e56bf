/*
 * Names each game interruption with text codes for a main and an optional sub message; only
 * error_loading_ads has a sub code, and none has an empty main code.
 */
package app.battlefield;

public enum Interruption
{
	none("", null), end_of_game("interruption_end_of_game", null), youre_dead("interruption_youre_dead", null), error_loading_ads("interruption_error_loading_ads", "interruption_error_loading_ads_small");

	private final String mainTextCode, subTextCode;

	Interruption(final String mainTextCode, final String subTextCode)
	{
		this.mainTextCode = mainTextCode;
		this.subTextCode = subTextCode;
	}

	public String getMainTextCode()
	{
		return mainTextCode;
	}

	public String getSubTextCode()
	{
		return subTextCode;
	}
}
