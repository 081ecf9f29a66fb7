/*
 * Passes its stored q_2 to c3 on D() of the first argument, then calls c(null) on the second.
 */
package h1;

import e1.i_2;

import f1.q_2;

import y1.j_2;

public final class b_2 implements i_2 {
	public final q_2 a;
	
	public b_2(q_2 a) {
		this.a = a;
	}
	
	@Override
	public final void a(Object c, Object p) {
		e_2 controller = (e_2) c;
		j_2 promise = (j_2) p;
		controller.D().c3(this.a);
		promise.c(null);
	}
}
