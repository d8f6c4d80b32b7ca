package shared;

/** The ad request builder (SharedCallback index 3). */
public class AdRequestBuilder extends SharedCallback { public AdRequestBuilder(int index) { super(index); } }
