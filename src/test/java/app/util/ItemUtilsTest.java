package app.util;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ItemUtilsTest {
    @Test
    public void verifyPurchaseAcceptsOnlyASignatureOfTheKey() throws Exception {
        // A fresh key pair, so the test holds no stored key.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        // The X.509 encoding of the public key, in Base64 without line breaks.
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        String data = "{\"orderId\":\"GPA.1234\",\"productId\":\"bravepeoplefullverion\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        // sign() resets the Signature object to its state after initSign. This signature therefore
        // covers only the new bytes, not data plus them.
        signer.update("{\"orderId\":\"GPA.9999\"}".getBytes(StandardCharsets.UTF_8));
        String otherSignature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(ItemUtils.verifyPurchase(key, data, signature));
        // a signature of other data
        assertFalse(ItemUtils.verifyPurchase(key, data, otherSignature));
        // the game's placeholder key cannot be decoded
        assertFalse(ItemUtils.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", data, signature));
        // no signature at all
        assertFalse(ItemUtils.verifyPurchase(key, data, ""));
    }
}
