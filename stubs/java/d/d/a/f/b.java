// Stand-in for the skin manager's load callback (obfuscated as d.d.a.f.b), reported on the main
// thread by d.d.a.d_2 changeSkin.
package d.d.a.f;

public interface b {

    void onStart();

    void onError(Exception e);

    void onComplete();
}
