/*
 * Passes its index to shared.ResultContract unchanged and adds no behaviour.
 */
package core;

/**
 * Start-for-result contract, as shared.ResultContract.
 */
public class ResultContract extends shared.ResultContract {

    public ResultContract(int i) {
        super(i);
    }
}
