package battlefield;

/**
 * type returned by the chained calls of {@link ScriptBuilder}
 */
public interface ScriptChain
{
}
