package pmpd.lenovo.ui.activity.login.countrycode;

/** The older screens' name for the newer tree's pinyin speller. */
public class CharacterParserUtil extends com.obteto.interactivity.login.countrycode.CharacterParserUtil {
}
