// Stand-in for the gomobile native library libgojni.so: each native of tx/*.java and Trade's _init, init, autoQuote hands its name, the proxy and its refnum, and its arguments to go.GoLib.
#include <jni.h>

/* Calls go.GoLib.call("<package_Class>.<jni name>", self, refnum, {a, b}); FindClass uses the native method's own loader. */
static jobject go(JNIEnv *e, const char *name, jobject self, jobject a, jobject b) {
    jint ref = self ? (*e)->GetIntField(e, self, (*e)->GetFieldID(e, (*e)->GetObjectClass(e, self), "refnum", "I")) : 0;
    jobjectArray args = (*e)->NewObjectArray(e, 2, (*e)->FindClass(e, "java/lang/Object"), NULL);
    (*e)->SetObjectArrayElement(e, args, 0, a);
    (*e)->SetObjectArrayElement(e, args, 1, b);
    jclass d = (*e)->FindClass(e, "go/GoLib");
    jmethodID m = (*e)->GetStaticMethodID(e, d, "call", "(Ljava/lang/String;Ljava/lang/Object;I[Ljava/lang/Object;)Ljava/lang/Object;");
    return (*e)->CallStaticObjectMethod(e, d, m, (*e)->NewStringUTF(e, name), self, ref, args);
}

/* An Integer answer as jint; 0 when the call threw (the exception stays pending). */
static jint num(JNIEnv *e, jobject r) {
    return r ? (*e)->CallIntMethod(e, r, (*e)->GetMethodID(e, (*e)->FindClass(e, "java/lang/Integer"), "intValue", "()I")) : 0;
}

#define R_O jobject
#define R_V void
#define R_N jint
#define W_O(x) (x)
#define W_V(x) (void) (x)
#define W_N(x) num(e, x)
#define F(k, C, M, ...) JNIEXPORT R_##k JNICALL Java_##C##_##M(JNIEnv *e, jobject s, ##__VA_ARGS__)
#define S0(k, C, M) F(k, C, M) { return W_##k(go(e, #C "." #M, NULL, NULL, NULL)); }
#define S1(k, C, M) F(k, C, M, jobject a) { return W_##k(go(e, #C "." #M, NULL, a, NULL)); }
#define I0(k, C, M) F(k, C, M) { return W_##k(go(e, #C "." #M, s, NULL, NULL)); }
#define I1(k, C, M) F(k, C, M, jobject a) { return W_##k(go(e, #C "." #M, s, a, NULL)); }
#define I2(k, C, M) F(k, C, M, jobject a, jobject b) { return W_##k(go(e, #C "." #M, s, a, b)); }

S0(V, tx_Tx, _1init) S1(O, tx_Tx, newEvmTxBuilder) S0(O, tx_Tx, newMobileUtxoList) S0(O, tx_Tx, newSolTxBuilder)
S1(O, tx_Tx, newSolTxBuilderFromUnsignedHex) S1(V, tx_Tx, wipeByte)

S1(N, tx_EvmTxBuilder, _1_1NewEvmTxBuilder) I2(O, tx_EvmTxBuilder, asEIP1559) I0(O, tx_EvmTxBuilder, asLegacyTx)
I0(V, tx_EvmTxBuilder, build) I1(O, tx_EvmTxBuilder, concatSignature) I1(O, tx_EvmTxBuilder, setAmount)
I1(O, tx_EvmTxBuilder, setContractAddress) I1(O, tx_EvmTxBuilder, setGasLimit) I1(O, tx_EvmTxBuilder, setGasPriceWei)
I1(O, tx_EvmTxBuilder, setMemoHex) I1(O, tx_EvmTxBuilder, setNonce) I1(O, tx_EvmTxBuilder, setPayloadHex)
I1(O, tx_EvmTxBuilder, setRecipient) I1(O, tx_EvmTxBuilder, setSender) I1(O, tx_EvmTxBuilder, setTxType)
I0(O, tx_EvmTxBuilder, sigHash) I1(O, tx_EvmTxBuilder, sign) I0(O, tx_EvmTxBuilder, txHash) I0(O, tx_EvmTxBuilder, unsignedHex)

S0(N, tx_MobileUtxoInfo, _1_1New)
I0(O, tx_MobileUtxoInfo, getBlockDAAScore) I1(V, tx_MobileUtxoInfo, setBlockDAAScore)
I0(O, tx_MobileUtxoInfo, getHash) I1(V, tx_MobileUtxoInfo, setHash) I0(O, tx_MobileUtxoInfo, getIndex) I1(V, tx_MobileUtxoInfo, setIndex)
I0(O, tx_MobileUtxoInfo, getIsCoinbase) I1(V, tx_MobileUtxoInfo, setIsCoinbase) I0(O, tx_MobileUtxoInfo, getScript)
I1(V, tx_MobileUtxoInfo, setScript) I0(O, tx_MobileUtxoInfo, getValue) I1(V, tx_MobileUtxoInfo, setValue)
I0(O, tx_MobileUtxoInfo, getVersion) I1(V, tx_MobileUtxoInfo, setVersion)

S0(N, tx_MobileUtxoList, _1_1NewMobileUtxoList) I1(V, tx_MobileUtxoList, addUtxoInfo) I0(O, tx_MobileUtxoList, calcValue)
I1(V, tx_MobileUtxoList, selectUtxo) I1(V, tx_MobileUtxoList, serializeFromStr) I0(O, tx_MobileUtxoList, string)

S0(N, tx_SolTxBuilder, _1_1NewSolTxBuilder) S1(N, tx_SolTxBuilder, _1_1NewSolTxBuilderFromUnsignedHex)
I0(V, tx_SolTxBuilder, build) I1(O, tx_SolTxBuilder, concatSignature) I1(O, tx_SolTxBuilder, hasATA)
I1(O, tx_SolTxBuilder, setAmount) I1(O, tx_SolTxBuilder, setContractAddress) I1(O, tx_SolTxBuilder, setFee)
I1(O, tx_SolTxBuilder, setRecipient) I1(O, tx_SolTxBuilder, setRefBlockHash) I1(O, tx_SolTxBuilder, setSender)
I1(O, tx_SolTxBuilder, setToken2022) I1(O, tx_SolTxBuilder, setTxType) I0(O, tx_SolTxBuilder, sigHash)
I1(O, tx_SolTxBuilder, sign) I0(O, tx_SolTxBuilder, txHash) I0(O, tx_SolTxBuilder, unsignedHex)

S0(V, trade_Trade, _1init) S1(O, trade_Trade, init) S1(O, trade_Trade, autoQuote)
