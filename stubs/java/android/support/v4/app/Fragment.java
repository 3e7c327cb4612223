// Stand-in for the support library's Fragment class name: ARouter 1.5.2's route processor looks this type up
// while generating the route table and fails when it is absent from an AndroidX-only classpath. Nothing uses it.
package android.support.v4.app;

public class Fragment {
}
